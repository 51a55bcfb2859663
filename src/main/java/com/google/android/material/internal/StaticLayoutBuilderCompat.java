package com.google.android.material.internal;

import compat.StaticLayoutBuilderHelper;

import android.os.Build;
import android.support.v4.media.TextDirectionHelper;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

import java.lang.reflect.Constructor;

/**
 * Builds a StaticLayout from the fields below. From API 23 it uses StaticLayout.Builder; below
 * that it calls the hidden StaticLayout constructor through reflection.
 */
public final class StaticLayoutBuilderCompat {
   public static Constructor constructor;
   public static final int defaultHyphenationFrequency;
   public static boolean reflectionInitialized;
   public static TextDirectionHeuristic textDirection;
   public Layout.Alignment alignment;
   public TextUtils.TruncateAt ellipsize;
   public int end;
   public boolean includePad;
   public boolean isRtl;
   public int maxLines;
   public final TextPaint paint;
   public float spacingAdd;
   public float spacingMult;
   public CharSequence text;
   public final int width;
   public int hyphenationFrequency;

   static {
      // Only the API 23+ builder path reads the hyphenation frequency, and only for multi-line
      // layouts.
      int frequency;
      if (Build.VERSION.SDK_INT >= 23) {
         frequency = 1;
      } else {
         frequency = 0;
      }

      defaultHyphenationFrequency = frequency;
   }

   public StaticLayoutBuilderCompat(CharSequence text, TextPaint paint, int width) {
      this.text = text;
      this.paint = paint;
      this.width = width;
      // end starts at the full text length, and build() later clamps it to the possibly shorter
      // ellipsized text.
      this.end = text.length();
      this.alignment = Layout.Alignment.ALIGN_NORMAL;
      this.maxLines = Integer.MAX_VALUE;
      this.spacingAdd = 0.0F;
      this.spacingMult = 1.0F;
      this.hyphenationFrequency = defaultHyphenationFrequency;
      this.includePad = true;
      this.ellipsize = null;
   }

   public final StaticLayout build() throws StaticLayoutBuilderCompat$StaticLayoutBuilderCompatException {
      TextPaint paint = this.paint;
      if (this.text == null) {
         this.text = "";
      }

      // A negative width is treated as 0.
      int width = Math.max(0, this.width);
      CharSequence text = this.text;
      // Single-line text is ellipsized to the width before layout, so it may become shorter than
      // end.
      if (this.maxLines == 1) {
         text = TextUtils.ellipsize(text, paint, (float) width, this.ellipsize);
      }

      // For example, 40 chars ellipsized to 12 turn end 40 into 12, so end never goes past the
      // text.
      this.end = Math.min(text.length(), this.end);
      int sdkInt = Build.VERSION.SDK_INT;
      if (sdkInt >= 23) {
         // This overwrites the alignment field itself, so later builds keep ALIGN_OPPOSITE.
         if (this.isRtl && this.maxLines == 1) {
            this.alignment = Layout.Alignment.ALIGN_OPPOSITE;
         }

         StaticLayout.Builder builder = StaticLayoutBuilderHelper.obtain(text, this.end, paint, width);
         StaticLayoutBuilderHelper.setAlignment(builder, this.alignment);
         StaticLayoutBuilderHelper.setIncludePad(builder, this.includePad);
         TextDirectionHeuristic direction;
         if (this.isRtl) {
            direction = TextDirectionHeuristics.RTL;
         } else {
            direction = TextDirectionHeuristics.LTR;
         }

         TextDirectionHelper.setTextDirection(builder, direction);
         TextUtils.TruncateAt ellipsize = this.ellipsize;
         if (ellipsize != null) {
            StaticLayoutBuilderHelper.setEllipsize(builder, ellipsize);
         }

         StaticLayoutBuilderHelper.setMaxLines(builder, this.maxLines);
         // Line spacing is only set when it differs from the defaults of add 0 and mult 1.0.
         if (this.spacingAdd != 0.0F || this.spacingMult != 1.0F) {
            StaticLayoutBuilderHelper.setLineSpacing(builder, this.spacingAdd, this.spacingMult);
         }

         if (this.maxLines > 1) {
            StaticLayoutBuilderHelper.setHyphenationFrequency(builder, this.hyphenationFrequency);
         }

         return builder.build();
      }

      // The hidden StaticLayout constructor is looked up once and reused.
      if (!reflectionInitialized) {
         try {
            // Below API 23 this always picks left-to-right.
            if (this.isRtl && sdkInt >= 23) {
               textDirection = TextDirectionHeuristics.RTL;
            } else {
               textDirection = TextDirectionHeuristics.LTR;
            }

            constructor = StaticLayout.class.getDeclaredConstructor(CharSequence.class, Integer.TYPE, Integer.TYPE, TextPaint.class, Integer.TYPE, Layout.Alignment.class, TextDirectionHeuristic.class, Float.TYPE, Float.TYPE, Boolean.TYPE, TextUtils.TruncateAt.class, Integer.TYPE, Integer.TYPE);
            constructor.setAccessible(true);
            // This is set only after the lookup succeeds. A failed lookup throws, and the next
            // build tries again.
            reflectionInitialized = true;
         } catch (Exception e) {
            throw new StaticLayoutBuilderCompat$StaticLayoutBuilderCompatException(e);
         }
      }

      try {
         // These follow the signature looked up above. Spacing is fixed at mult 1.0 and add 0.0,
         // ellipsize is null, and the ellipsized width equals width.
         Object[] args = new Object[]{text, 0, this.end, paint, width, this.alignment, textDirection, 1.0F, 0.0F, this.includePad, null, width, this.maxLines};
         return (StaticLayout) constructor.newInstance(args);
      } catch (Exception e) {
         throw new StaticLayoutBuilderCompat$StaticLayoutBuilderCompatException(e);
      }
   }
}
