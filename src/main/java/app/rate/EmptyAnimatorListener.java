/*
 * An Animator.AnimatorListener whose four callbacks only pass the animation argument to
 * Checks.checkParameterNotNull and otherwise take no action.
 */
package app.rate;

import android.animation.Animator;

import app.util.Checks;

public final class EmptyAnimatorListener implements Animator.AnimatorListener {

  @Override
  public final void onAnimationCancel(Animator animation) {
    Checks.checkParameterNotNull(animation, "animation");
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    Checks.checkParameterNotNull(animation, "animation");
  }

  @Override
  public final void onAnimationRepeat(Animator animation) {
    Checks.checkParameterNotNull(animation, "animation");
  }

  @Override
  public final void onAnimationStart(Animator animation) {
    Checks.checkParameterNotNull(animation, "animation");
  }
}
