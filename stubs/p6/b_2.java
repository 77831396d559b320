// Stand-in for Material Components' R.styleable (obfuscated p6.b): p is MaterialCheckBox {buttonTint,
// useMaterialThemeColors}, declared in src/main/res/values/material.xml.
package p6;

public final class b_2 {
    public static final int[] p = com.zensatec.pakistan.R.styleable.MaterialCheckBox;
}
