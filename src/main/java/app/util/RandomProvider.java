package app.util;

import app.flashmode.FlashModeFactory;

/**
 * The platform helpers in use: FlashModeFactory, which picks the default random source by API
 * level.
 */
public final class RandomProvider {
    public static final ExceptionHelper INSTANCE = new FlashModeFactory();
}
