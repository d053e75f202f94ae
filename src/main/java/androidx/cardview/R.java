package androidx.cardview;

public final class R {
  private R() {}

  public static final class attr {
    public static final int cardBackgroundColor = 2130837576;

    public static final int cardCornerRadius = 2130837577;

    public static final int cardElevation = 2130837578;

    public static final int cardMaxElevation = 2130837579;

    public static final int cardPreventCornerOverlap = 2130837580;

    public static final int cardUseCompatPadding = 2130837581;

    public static final int cardViewStyle = 2130837582;

    public static final int contentPadding = 2130837620;

    public static final int contentPaddingBottom = 2130837621;

    public static final int contentPaddingLeft = 2130837622;

    public static final int contentPaddingRight = 2130837623;

    public static final int contentPaddingTop = 2130837624;

    private attr() {}
  }

  public static final class color {
    public static final int cardview_dark_background = 2130968621;

    public static final int cardview_light_background = 2130968622;

    public static final int cardview_shadow_end_color = 2130968623;

    public static final int cardview_shadow_start_color = 2130968624;

    private color() {}
  }

  public static final class dimen {
    public static final int cardview_compat_inset_shadow = 2131034192;

    public static final int cardview_default_elevation = 2131034193;

    public static final int cardview_default_radius = 2131034194;

    private dimen() {}
  }

  public static final class style {
    public static final int Base_CardView = 2131558410;

    public static final int CardView = 2131558562;

    public static final int CardView_Dark = 2131558563;

    public static final int CardView_Light = 2131558564;

    private style() {}
  }

  public static final class styleable {
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#minWidth}
     * attribute's value can be found in the {@link #CardView} array.
     *
     *
     * <p>May be a dimension value, which is a floating point number appended with a
     * unit such as <code>14.5sp</code>.
     * Available units are: px (pixels), dp (density-independent pixels),
     * sp (scaled pixels based on preferred font size), in (inches), and
     * mm (millimeters).
     *
     * <p>This may also be a reference to a resource (in the form
     * "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
     * theme attribute (in the form
     * "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
     * containing a value of this type.
     * @attr name android:minWidth
     */
    public static final int CardView_android_minWidth = 0;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#minHeight}
     * attribute's value can be found in the {@link #CardView} array.
     *
     *
     * <p>May be a dimension value, which is a floating point number appended with a
     * unit such as <code>14.5sp</code>.
     * Available units are: px (pixels), dp (density-independent pixels),
     * sp (scaled pixels based on preferred font size), in (inches), and
     * mm (millimeters).
     *
     * <p>This may also be a reference to a resource (in the form
     * "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
     * theme attribute (in the form
     * "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
     * containing a value of this type.
     * @attr name android:minHeight
     */
    public static final int CardView_android_minHeight = 1;

    /**
     * <p>This symbol is the offset where the {@link com.quadatec.dressup.adventure.R.attr#cardBackgroundColor}
     * attribute's value can be found in the {@link #CardView} array.
     *
     * Background color for CardView.
     *
     * @attr name com.quadatec.dressup.adventure:cardBackgroundColor
     */
    public static final int CardView_cardBackgroundColor = 2;

    /**
     * <p>This symbol is the offset where the {@link com.quadatec.dressup.adventure.R.attr#cardCornerRadius}
     * attribute's value can be found in the {@link #CardView} array.
     *
     * Corner radius for CardView.
     *
     * @attr name com.quadatec.dressup.adventure:cardCornerRadius
     */
    public static final int CardView_cardCornerRadius = 3;

    /**
     * <p>This symbol is the offset where the {@link com.quadatec.dressup.adventure.R.attr#cardElevation}
     * attribute's value can be found in the {@link #CardView} array.
     *
     * Elevation for CardView.
     *
     * @attr name com.quadatec.dressup.adventure:cardElevation
     */
    public static final int CardView_cardElevation = 4;

    /**
     * <p>This symbol is the offset where the {@link com.quadatec.dressup.adventure.R.attr#cardMaxElevation}
     * attribute's value can be found in the {@link #CardView} array.
     *
     * Maximum Elevation for CardView.
     *
     * @attr name com.quadatec.dressup.adventure:cardMaxElevation
     */
    public static final int CardView_cardMaxElevation = 5;

    /**
     * <p>This symbol is the offset where the {@link com.quadatec.dressup.adventure.R.attr#cardPreventCornerOverlap}
     * attribute's value can be found in the {@link #CardView} array.
     *
     * Add padding to CardView on v20 and before to prevent intersections between the Card content and rounded corners.
     *
     * @attr name com.quadatec.dressup.adventure:cardPreventCornerOverlap
     */
    public static final int CardView_cardPreventCornerOverlap = 6;

    /**
     * <p>This symbol is the offset where the {@link com.quadatec.dressup.adventure.R.attr#cardUseCompatPadding}
     * attribute's value can be found in the {@link #CardView} array.
     *
     * Add padding in API v21+ as well to have the same measurements with previous versions.
     *
     * @attr name com.quadatec.dressup.adventure:cardUseCompatPadding
     */
    public static final int CardView_cardUseCompatPadding = 7;

    /**
     * <p>This symbol is the offset where the {@link com.quadatec.dressup.adventure.R.attr#contentPadding}
     * attribute's value can be found in the {@link #CardView} array.
     *
     * Inner padding between the edges of the Card and children of the CardView.
     *
     * @attr name com.quadatec.dressup.adventure:contentPadding
     */
    public static final int CardView_contentPadding = 8;

    /**
     * <p>This symbol is the offset where the {@link com.quadatec.dressup.adventure.R.attr#contentPaddingBottom}
     * attribute's value can be found in the {@link #CardView} array.
     *
     * Bottom padding to be applied inside the CardView, in pixels.
     *
     * @attr name com.quadatec.dressup.adventure:contentPaddingBottom
     */
    public static final int CardView_contentPaddingBottom = 9;

    /**
     * <p>This symbol is the offset where the {@link com.quadatec.dressup.adventure.R.attr#contentPaddingLeft}
     * attribute's value can be found in the {@link #CardView} array.
     *
     * Left padding to be applied inside the CardView, in pixels.
     *
     * @attr name com.quadatec.dressup.adventure:contentPaddingLeft
     */
    public static final int CardView_contentPaddingLeft = 10;

    /**
     * <p>This symbol is the offset where the {@link com.quadatec.dressup.adventure.R.attr#contentPaddingRight}
     * attribute's value can be found in the {@link #CardView} array.
     *
     * Right padding to be applied inside the CardView, in pixels.
     *
     * @attr name com.quadatec.dressup.adventure:contentPaddingRight
     */
    public static final int CardView_contentPaddingRight = 11;

    /**
     * <p>This symbol is the offset where the {@link com.quadatec.dressup.adventure.R.attr#contentPaddingTop}
     * attribute's value can be found in the {@link #CardView} array.
     *
     * Top padding to be applied inside the CardView, in pixels.
     *
     * @attr name com.quadatec.dressup.adventure:contentPaddingTop
     */
    public static final int CardView_contentPaddingTop = 12;

    /**
     * Attributes that can be used with a CardView.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #CardView_android_minWidth android:minWidth}</code></td><td></td></tr>
     * <tr><td><code>{@link #CardView_android_minHeight android:minHeight}</code></td><td></td></tr>
     * <tr><td><code>{@link #CardView_cardBackgroundColor com.quadatec.dressup.adventure:cardBackgroundColor}</code></td><td>Background color for CardView.</td></tr>
     * <tr><td><code>{@link #CardView_cardCornerRadius com.quadatec.dressup.adventure:cardCornerRadius}</code></td><td>Corner radius for CardView.</td></tr>
     * <tr><td><code>{@link #CardView_cardElevation com.quadatec.dressup.adventure:cardElevation}</code></td><td>Elevation for CardView.</td></tr>
     * <tr><td><code>{@link #CardView_cardMaxElevation com.quadatec.dressup.adventure:cardMaxElevation}</code></td><td>Maximum Elevation for CardView.</td></tr>
     * <tr><td><code>{@link #CardView_cardPreventCornerOverlap com.quadatec.dressup.adventure:cardPreventCornerOverlap}</code></td><td>Add padding to CardView on v20 and before to prevent intersections between the Card content and rounded corners.</td></tr>
     * <tr><td><code>{@link #CardView_cardUseCompatPadding com.quadatec.dressup.adventure:cardUseCompatPadding}</code></td><td>Add padding in API v21+ as well to have the same measurements with previous versions.</td></tr>
     * <tr><td><code>{@link #CardView_contentPadding com.quadatec.dressup.adventure:contentPadding}</code></td><td>Inner padding between the edges of the Card and children of the CardView.</td></tr>
     * <tr><td><code>{@link #CardView_contentPaddingBottom com.quadatec.dressup.adventure:contentPaddingBottom}</code></td><td>Bottom padding to be applied inside the CardView, in pixels.</td></tr>
     * <tr><td><code>{@link #CardView_contentPaddingLeft com.quadatec.dressup.adventure:contentPaddingLeft}</code></td><td>Left padding to be applied inside the CardView, in pixels.</td></tr>
     * <tr><td><code>{@link #CardView_contentPaddingRight com.quadatec.dressup.adventure:contentPaddingRight}</code></td><td>Right padding to be applied inside the CardView, in pixels.</td></tr>
     * <tr><td><code>{@link #CardView_contentPaddingTop com.quadatec.dressup.adventure:contentPaddingTop}</code></td><td>Top padding to be applied inside the CardView, in pixels.</td></tr>
     * </table>
     * @see #CardView_android_minWidth
     * @see #CardView_android_minHeight
     * @see #CardView_cardBackgroundColor
     * @see #CardView_cardCornerRadius
     * @see #CardView_cardElevation
     * @see #CardView_cardMaxElevation
     * @see #CardView_cardPreventCornerOverlap
     * @see #CardView_cardUseCompatPadding
     * @see #CardView_contentPadding
     * @see #CardView_contentPaddingBottom
     * @see #CardView_contentPaddingLeft
     * @see #CardView_contentPaddingRight
     * @see #CardView_contentPaddingTop
     */
    public static final int[] CardView = { 0x0101013f, 0x01010140, 0x7f020048, 0x7f020049, 0x7f02004a, 0x7f02004b, 0x7f02004c, 0x7f02004d, 0x7f020074, 0x7f020075, 0x7f020076, 0x7f020077, 0x7f020078 };

    private styleable() {}
  }
}
