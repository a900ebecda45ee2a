/*
 * The position is an adapter index, valid only for the data shown at the time of the tap.
 */
package app.core;

/**
 * Told the adapter position of the list row that was tapped.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int position);
}
