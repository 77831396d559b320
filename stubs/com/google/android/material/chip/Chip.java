// Stand-in for Material Components' Chip: a check box that holds a ChipDrawable (public chipDrawable).
package com.google.android.material.chip;

import android.content.Context;

import androidx.appcompat.widget.AppCompatCheckBox;

public class Chip extends AppCompatCheckBox {
    /**
     * Never assigned here, so it stays null; Material's Chip builds its ChipDrawable itself.
     */
    public ChipDrawable chipDrawable;

    public Chip(Context context) {
        super(context);
    }
}
