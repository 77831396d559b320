package material.checkbox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.applovin.sdk.R;

import d0.g_2;

import g7.k_2;

import n.h_2;

import p6.b_2;

public class MaterialCheckBox extends h_2 {

    public static final int[][] stateList =
            new int[][]{
                    new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, // checked
                    new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, // unchecked
                    new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, // disabled checked
                    new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked} // disabled unchecked
            };
    public ColorStateList themeTintList;
    public boolean useMaterialThemeColors;

    public MaterialCheckBox(Context context, AttributeSet attrs) {
        super(
                p7.a.a(context, attrs, R.attr.checkboxStyle, com.zensatec.pakistan.R.style.Widget_MaterialComponents_CompoundButton_CheckBox), attrs, R.attr.checkboxStyle);

        Context context2 = getContext();
        TypedArray attributes = k_2.d(context2, attrs, b_2.p, R.attr.checkboxStyle,
                com.zensatec.pakistan.R.style.Widget_MaterialComponents_CompoundButton_CheckBox);

        if (attributes.hasValue(0)) {
            g_2.d0(this, p6.a.r(
                    context2, attributes, 0));
        }

        useMaterialThemeColors = attributes.getBoolean(1, false);
        attributes.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (themeTintList == null) {
            int[][] states = stateList;
            int[] colors = new int[states.length];
            int colorControlActivated =
                    p6.a.q(this, R.attr.colorControlActivated);
            int colorSurface = p6.a.q(this,
                    com.zensatec.pakistan.R.attr.colorSurface);
            int colorOnSurface = p6.a.q(this,
                    com.zensatec.pakistan.R.attr.colorOnSurface);

            colors[0] = p6.a.M(colorSurface, colorControlActivated, 1.00f);
            colors[1] = p6.a.M(colorSurface, colorOnSurface, 0.54f);
            colors[2] = p6.a.M(colorSurface, colorOnSurface, 0.38f);
            colors[3] = p6.a.M(colorSurface, colorOnSurface, 0.38f);
            themeTintList = new ColorStateList(states, colors);
        }
        return themeTintList;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (useMaterialThemeColors
                && g_2.z(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        g_2.d0(
                this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }
}
