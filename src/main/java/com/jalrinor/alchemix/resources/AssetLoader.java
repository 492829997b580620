/*
 * Wraps a single libGDX AssetManager that queues, loads and hands out textures, FreeType fonts,
 * music and sound effects, all keyed by paths passed through AssetPaths.resolvePath. getInstance
 * creates the shared instance lazily. init must run before anything is queued: the queue methods
 * quietly skip while the manager is null, and the getters then return null. loadLoadingScreen and
 * loadGameAssets copy loaded assets into Textures, Fonts and SoundManager, which receive null for
 * anything not yet loaded.
 */
package com.jalrinor.alchemix.resources;

import com.jalrinor.alchemix.atlas.Textures;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGeneratorLoader;
import com.badlogic.gdx.graphics.g2d.freetype.FreetypeFontLoader;

public class AssetLoader {
   private AssetManager assets;
   private static AssetLoader instance;

   /**
    * Disposing the manager frees everything it loaded; clearing the instance means the next
    * getInstance returns a new loader that needs init again.
    */
   public static void dispose() {
      try {
         if (instance != null) {
            instance.assets.dispose();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
      
      instance = null;
   }

   public static AssetLoader getInstance() {
      if (instance == null) {
         instance = new AssetLoader();
      }

      return instance;
   }

   /**
    * Extra letters for the current LocalizedText.selectedLanguage (indices 1 to 3); any other
    * value adds none, leaving only the base Latin set.
    */
   private static String getExtraGlyphs() {
      switch (LocalizedText.selectedLanguage) {
      case 3:
         return "ÄÖÜäöüß";
      case 2:
         return "ÀÂÈËÊÇÏÛÙÜÔÎéîâàôèêôïëüœûùÉç";
      case 1:
         return "АБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯабвгдеёжзийклмнопрстуфхцчшщьыъэюя";

      default:
         return "";
      }
   }

   private void loadFont(String name, String file, float size, float border, String glyphs) {

      String fontFile = AssetPaths.resolvePath("fonts/" + file + ".ttf");

      // A name that is already loaded is unloaded first so the new size and border take effect;
      // with no manager the method does nothing.
      if (assets == null || assets.isLoaded(name)) {
         try {
            if (assets == null) {
               return;
            }
            assets.unload(name);
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      FreetypeFontLoader.FreeTypeFontLoaderParameter params = new FreetypeFontLoader.FreeTypeFontLoaderParameter();

      // The asset name only picks the loader through its .ttf suffix; the actual font file comes
      // from this parameter, which is why several names share Font.ttf.
      params.fontFileName = fontFile;

      // Limits each glyph page texture to 2048 pixels per side; this is a static setting that
      // holds for every font generated afterwards.
      FreeTypeFontGenerator.setMaxTextureSize(2048);
      FreeTypeFontGenerator.FreeTypeFontParameter fontParams = new FreeTypeFontGenerator.FreeTypeFontParameter();

      // A null glyph set means the default letters, digits and punctuation plus the language
      // extras; a given set replaces them entirely, as FontNums does with digits only.
      if (glyphs == null) {
         fontParams.characters = "\0ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890!?.',:%()$/*+-’";

         fontParams.characters += getExtraGlyphs();
         
         System.out.println( fontParams.characters );
         
      } else {
         fontParams.characters = glyphs;
      }

      // Borders thinner than one pixel are widened to one, e.g. 2f * scale with scale 0.4 gives
      // 0.8 and becomes 1; zero stays zero and means no border.
      if (border > 0 && border < 1)
         border = 1;

      // Size is truncated, e.g. 35f * 0.75 = 26.25 gives a 26 pixel font.
      fontParams.size = (int) size;
      // Line spacing shrinks by a quarter of the size, e.g. size 35 gives −8.
      fontParams.spaceY = -(int) (size * 0.25f);
      fontParams.borderWidth = border;
      fontParams.hinting = FreeTypeFontGenerator.Hinting.Full;
      fontParams.renderCount = 2;
      fontParams.kerning = false;
      fontParams.minFilter = Texture.TextureFilter.Linear;
      fontParams.magFilter = Texture.TextureFilter.Linear;
      fontParams.borderColor = new Color(0.25f, 0.25f, 0.25f, 0.75f);
      fontParams.genMipMaps = false;

      params.fontParameters = fontParams;

      assets.load(name, BitmapFont.class, params);
   }

   /**
    * Each path is resolved before queueing, so getMusic and getSound must be called with the same
    * unresolved names to find them.
    */
   private void queueAudio() {
      queueMusic("music/GameTheme.ogg");
      queueMusic("music/MenuTheme.ogg");

      queueSound("sound/BonusTime.ogg");
      queueSound("sound/Button.ogg");
      queueSound("sound/CollectGem1.ogg");
      queueSound("sound/CollectGem2.ogg");
      queueSound("sound/CollectGem3.ogg");
      queueSound("sound/CollectGem4.ogg");
      queueSound("sound/Buy.ogg");
      queueSound("sound/Fall.ogg");
      queueSound("sound/GameOver.ogg");
      queueSound("sound/LevelCompleted.ogg");
      queueSound("sound/Star1.ogg");
      queueSound("sound/Star2.ogg");
      queueSound("sound/Star3.ogg");
      queueSound("sound/Swap.ogg");

   }

   private void queueMusic(String file) {
      if (assets != null) {
         assets.load(AssetPaths.resolvePath(file), Music.class);
      }
   }
   
   public static void loadEffects() {
      Shaders.load();
      ParticleEffects.load();
   }

   private void queueSound(String file) {
      if (assets != null) {
         assets.load(AssetPaths.resolvePath(file), Sound.class);
      }
   }

   /**
    * Unloads the texture queued by queueLoadingScreen; any exception is only printed.
    */
   public void unloadLoadingImage() {
      try {
         assets.unload(AssetPaths.resolvePath("graphics/Loading.jpg"));
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Blocks until every queued asset has finished loading.
    */
   public void finishLoading() {
      assets.finishLoading();
   }

   public BitmapFont getFont(String name) {
      if (assets == null || !assets.isLoaded(name))
         return null;
      return (BitmapFont) assets.get(name);
   }

   public Music getMusic(String file) {
      if (assets == null || !assets.isLoaded(AssetPaths.resolvePath(file)))
         return null;
      return (Music) assets.get(AssetPaths.resolvePath(file));
   }

   public float getProgress() {
      if (assets == null)
         return 0;
      return assets.getProgress();
   }

   public Sound getSound(String file) {
      if (assets == null || !assets.isLoaded(AssetPaths.resolvePath(file)))
         return null;
      return (Sound) assets.get(AssetPaths.resolvePath(file));
   }

   /**
    * Texture names are relative to graphics/, matching queueTexture, so callers pass the same
    * short name used when queueing.
    */
   public Texture getTexture(String name) {
      String file = AssetPaths.resolvePath("graphics/" + name);

      if (assets == null || !assets.isLoaded(file))
         return null;

      return assets.get(file, Texture.class);
   }

   public void init() {

      assets = new AssetManager();

      InternalFileHandleResolver resolver = new InternalFileHandleResolver();

      // Registers the FreeType loaders so that BitmapFont assets whose names end in .ttf are
      // generated from TrueType files instead of being read as bitmap fonts.
      assets.setLoader(FreeTypeFontGenerator.class,
            new FreeTypeFontGeneratorLoader(resolver));
      assets.setLoader(BitmapFont.class, ".ttf", new FreetypeFontLoader(resolver));
   }

   public void loadLoadingScreen() {
      // Reads back what queueLoadingScreen queued; before loading finishes, both fields receive
      // null.
      Textures.reserve = getTexture("Loading.jpg");

      Fonts.loadingFont = getFont("FontMainXLB.ttf");
   }

   public void loadGameAssets() {
      Textures.load();
      Fonts.loadFonts();
      SoundManager.loadSounds();
   }

   /**
    * Every size is multiplied by Fonts.getScale; large adds the extra-large bold font, which
    * queueLoadingScreen otherwise queues on its own.
    */
   public void queueFonts(boolean large) {

      float scale = Fonts.getScale();

      loadFont("FontMainS.ttf", "Font", 28f * scale, 0, null);
      loadFont("FontMainM.ttf", "Font", 35f * scale, 0, null);
      loadFont("FontMainMB.ttf", "Font", 35f * scale, 2f * scale, null);
      loadFont("FontMainL.ttf", "Font", 46f * scale, 0, null);

      if (large) {
         loadFont("FontMainXLB.ttf", "Font", 60f * scale, 2f * scale, null);
      }
      loadFont("FontNums.ttf", "Font", 80f * scale, 2f * scale, "0123456789");

   }

   public void queueLoadingScreen() {
      float scale = Fonts.getScale();

      loadFont("FontMainXLB.ttf", "Font", 60f * scale, 2f * scale, null);
      queueTexture("Loading.jpg", false, true);
   }

   /**
    * AnimationCache.init runs here, so the animation cache is ready once assets are queued, even
    * though its atlases load separately.
    */
   public void queueAllAssets() {
      queueTextures();
      queueFonts(false);
      queueAudio();

      AnimationCache.init();

   }

   public void queueTexture(String file, boolean mipMap, boolean smooth) {
      queueTextureWithOptions(file, mipMap, smooth, false);
   }

   public void queueTextureWithOptions(String file, boolean mipMap,
         boolean smooth, boolean alphaless) {

      String fileLoc = AssetPaths.resolvePath("graphics/" + file);

      // Already loaded files are skipped, so repeated calls keep their first parameters.
      if (assets == null || assets.isLoaded(fileLoc)) {
         return;
      }

      TextureLoader.TextureParameter tparams = new TextureLoader.TextureParameter();
      // Alphaless images are stored as RGB888, dropping the alpha channel.
      if (alphaless) {
         tparams.format = Pixmap.Format.RGB888;
      }

      // With mipmaps, the min filter samples the nearest mip level linearly; smooth only switches
      // the magnification filter between Linear and Nearest.
      if (mipMap) {
         tparams.genMipMaps = true;
         tparams.minFilter = Texture.TextureFilter.MipMapLinearNearest;
         tparams.magFilter = smooth ? Texture.TextureFilter.Linear
               : Texture.TextureFilter.Nearest;

      } else {
         tparams.minFilter = Texture.TextureFilter.Linear;
         tparams.magFilter = smooth ? Texture.TextureFilter.Linear
               : Texture.TextureFilter.Nearest;

      }

      assets.load(fileLoc, Texture.class, tparams);
   }

   public void queueTextures() {
      queueTexture("GridA.png", true, true);
      queueTexture("Displacement.jpg", false, true);
      queueTexture("InterfaceA.png", true, true);
      queueTexture("InterfaceB.png", true, true);
      queueTexture("InterfaceC.png", false, true);
      queueTexture("InterfaceD.png", false, true);
      queueTexture("InterfaceE.png", true, true);
      queueTexture("InterfaceF.png", false, true);
      queueTexture("InterfaceG.png", true, true);
      queueTexture("Cabinet.png", false, true);

      queueTextureWithOptions("backgrounds/BackgroundGame.jpg", false, false,
            true);
      queueTextureWithOptions("backgrounds/BackgroundLevelSelect.jpg", false,
            true, true);
      queueTextureWithOptions("backgrounds/BackgroundMenu.jpg", false, true,
            true);
   }

   public void updateQueue() {
      if (assets != null) {
         // update(2000) keeps loading for up to 2000 milliseconds before returning, so each call
         // can block that long; progress is read with getProgress.
         assets.update(2000);
      }
   }
}
