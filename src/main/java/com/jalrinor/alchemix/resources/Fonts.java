/*
 * Holds the shared BitmapFont references that loadFonts copies from AssetLoader under fixed asset
 * names, plus the font scale used when queueing them. reloadFonts queues all fonts, blocks until
 * loading finishes and then refreshes the references.
 */
package com.jalrinor.alchemix.resources;

import app.core.DisplayState;

import com.jalrinor.alchemix.ui.font.FontLabel;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class Fonts {
   public static BitmapFont largeFont = null;
   public static BitmapFont mediumFont = null;
   public static BitmapFont mediumBoldFont = null;
   public static BitmapFont smallFont = null;
   public static BitmapFont extraLargeBoldFont = null;
   public static BitmapFont numberFont = null;
   public static BitmapFont loadingFont = null;

   public static void dispose() {
      FontLabel.releaseLayoutPool();
      largeFont = null;
      mediumFont = null;
      mediumBoldFont = null;
      smallFont = null;
      extraLargeBoldFont = null;
      numberFont = null;
   }
   
   /**
    * Get the scaling factor for the font.
    * @return scale relative to a 768 pixel wide screen, reduced for screens wider than 9:16
    */
   public static float getScale() {
      // Example: a 768 by 1024 screen has ratio 0.75, above 9/16, so scale 1 becomes 1 * 0.5625 /
      // 0.75 = 0.75; on such wider screens the scale depends only on height, as height / 1365.33.
      float scale = DisplayState.width / 768f;
      float ratio = DisplayState.width / (float)DisplayState.height;
      if ( ratio > 9f/16f ) {
         scale *= 9f / 16f / (DisplayState.width / (float)DisplayState.height);
      } 
      return scale;
   }
   
   public static void loadFonts() {

      largeFont      = AssetLoader.getInstance().getFont("FontMainL.ttf");
      mediumFont     = AssetLoader.getInstance().getFont("FontMainM.ttf");
      mediumBoldFont = AssetLoader.getInstance().getFont("FontMainMB.ttf");
      smallFont      = AssetLoader.getInstance().getFont("FontMainS.ttf");
      extraLargeBoldFont = AssetLoader.getInstance().getFont("FontMainXLB.ttf");
      numberFont     = AssetLoader.getInstance().getFont("FontNums.ttf");
      
   }
   
   /**
    * Because loadFont unloads names that are already loaded, this regenerates every font at the
    * current getScale before the references are refreshed.
    */
   public static void reloadFonts() {
      
      AssetLoader.getInstance().queueFonts(true);
      AssetLoader.getInstance().finishLoading();
      Fonts.loadFonts();
      
   }
   

}
