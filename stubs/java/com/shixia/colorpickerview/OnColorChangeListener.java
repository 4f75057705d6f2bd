package com.shixia.colorpickerview;

/**
 * Stand-in for shixia colorpickerview's listener (com.github.shixiuwen:colorpickerview, not served
 * by any registry here): told the colour under the user's finger.
 */
public interface OnColorChangeListener {
    void colorChanged(int color);
}
