package app.theme;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import graphics.ColorMath;
import resources.ThemeResolver;

/**
 * Helper for resolving theme attributes and composing colors.
 */
public class ThemeColors {

    /**
     * Resolves a theme attribute to its color value, falling back when the
     * attribute does not resolve.
     */
    public static int resolveThemeAttr(Context context, int themeAttr, int fallbackColor) {
        TypedValue value = ThemeResolver.resolve(context, themeAttr);
        // Only a null resolver result selects the fallback; otherwise the TypedValue's data field
        // is returned as is.
        return value != null ? value.data : fallbackColor;
    }

    /**
     * Resolves the color referenced by a theme attribute.
     */
    public static int resolveThemeIdentifier(Context context, int themeAttr, String fallback) {
        return ThemeResolver.resolveColor(context, themeAttr, fallback);
    }

    /**
     * Resolves the color an attribute resolves to for the given view.
     */
    public static int resolveViewAttr(View view, int attr) {
        return ThemeResolver.resolveViewColor(view, attr);
    }

    /**
     * Returns the color an attribute resolves to in the view's context,
     * falling back when the attribute does not resolve.
     */
    public static int resolveViewAttrOrDefault(View view, int attr, int defaultColor) {
        // Resolves through the view's context rather than ThemeResolver.resolveViewColor, so this
        // and resolveViewAttr take different resolver paths.
        return resolveThemeAttr(view.getContext(), attr, defaultColor);
    }

    /**
     * Composites {@code foreground} over {@code background}.
     */
    public static int compositeOver(int background, int foreground) {
        // ColorMath.composite takes the foreground first, so the arguments are reversed relative
        // to this method's parameters.
        return ColorMath.composite(foreground, background);
    }

    /**
     * Scales the alpha of {@code foreground} by {@code opacity} and composites
     * the result over {@code background}.
     */
    public static int blendWithAlpha(int background, int foreground, float opacity) {
        // Example: alpha 200 at opacity 0.5 gives 100; alpha 255 at 0.5 gives 127.5, rounded to
        // 128. Opacity is not clamped here.
        int alpha = Math.round(Color.alpha(foreground) * opacity);
        // Scale the foreground's alpha by the opacity, then composite it over the background.
        return compositeOver(background, ColorMath.setAlpha(foreground, alpha));
    }

    /**
     * Resolves two colors for a view and blends the second over the first.
     */
    public static int blendViewColors(View view, int backgroundAttr, int foregroundAttr, float opacity) {
        return blendWithAlpha(resolveViewAttr(view, backgroundAttr), resolveViewAttr(view, foregroundAttr), opacity);
    }
}
