/*
 * Caches Spine skeleton data by a numeric animation id. Each id's texture atlas and JSON skeleton
 * are loaded from a shared base path the first time the id is requested. init creates the
 * id-to-skeleton map and the atlas list, and must run before ensureLoaded or getAnimation, since
 * both read the map without a null check. ensureLoaded spreads the preload of five ids over
 * repeated calls, while getAnimation loads any other id lazily. dispose releases every atlas
 * created here and drops both collections, so init is needed again before further use.
 */
package com.jalrinor.alchemix.resources;

import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.ArrayList;
import java.util.HashMap;

public class AnimationCache {

   /**
    * Animation ids; each one is a key in the cache and a case in getAnimationPath, which maps it
    * to its asset folder.
    */
   public static final int FAILED = 0;
   public static final int COMPLETED = 1;
   public static final int MENU = 2;
   public static final int LETTER = 3;
   public static final int CAT = 10;
   public static final int ZHUK = 30;
   public static final int FIREFLY = 100;
   public static final int ALTALCHEMIST_PORTAL = 20;
   public static final int ALTALCHEMIST_MESSAGE = 21;

   private static HashMap<Integer,SkeletonData> animations = null;
   private static ArrayList<TextureAtlas> atlases = null;

   /**
    * Loads at most one missing atlas per call.
    * @return true once all preloaded animations are cached
    */
   public static boolean ensureLoaded() {
      
      // Checked in a fixed order (COMPLETED, FAILED, MENU, LETTER, CAT) so each call does at most
      // one atlas load; right after init, five calls return false and the sixth returns true.
      if ( !animations.containsKey(COMPLETED) ) {
         loadAtlas(COMPLETED);
         return false;
      }
      
      if ( !animations.containsKey(FAILED) ) {
         loadAtlas(FAILED);
         return false;
      }
      
      if ( !animations.containsKey(MENU) ) {
         loadAtlas(MENU);
         return false;
      }
      
      if ( !animations.containsKey(LETTER) ) {
         loadAtlas(LETTER);
         return false;
      }
      
      if ( !animations.containsKey(CAT) ) {
         loadAtlas(CAT);
         return false;
      }
      
      return true;
      
   }
   
   private static void loadAtlas( int number ) {
      
      System.out.println( "CACHE " + number );
      
      // Only load animations that are not cached yet
      if ( !animations.containsKey(number) ) {
         
         FileHandle atlasFile = getAtlasHandle(number);
         FileHandle jsonFile = getJsonHandle(number);
         // The skeleton JSON is read against this atlas, so the atlas must stay alive as long as
         // the returned SkeletonData is in use.
         TextureAtlas atlas = new TextureAtlas( atlasFile );
         
         // Keep the atlas so it can be disposed later
         atlases.add(atlas);
         
         // Load the animations
         SkeletonJson loader = new SkeletonJson(atlas);
         animations.put(number, loader.readSkeletonData(jsonFile));
         
      }
      
   }

   public static void dispose() {
      // The atlases own the textures; the skeleton data only refers to them, so the map is just
      // cleared.
      try {
         
         if ( atlases != null ) {
            for ( TextureAtlas atlas : atlases ) {
               atlas.dispose();
            }
         }
         
         atlases = null;
         
         if ( animations != null ) {
            animations.clear();
         }
         
         animations = null;
         
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
   
   public static SkeletonData getAnimation(int number) {
	   
	   // Ids outside the preload set, such as FIREFLY or ZHUK, are loaded here on first request
	   // and served from the map afterwards.
	   if (!animations.containsKey(number)) {
		   loadAtlas(number);
	   } 
	   
	   return animations.get(number);
	   
	   
   }

   public static FileHandle getAtlasHandle(int number) {
      
      // Atlas and JSON share one base path, so both files must sit side by side under that name.
      String name = getAnimationPath(number) + ".atlas";
      return AssetPaths.getFile(name);
      
   }

   public static FileHandle getJsonHandle(int number) {
      
      String name = getAnimationPath(number) + ".json";
      return AssetPaths.getFile(name);
      
   }
   
   public static String getAnimationPath( int number ) {
      
      switch ( number ) {
         
         case FAILED:
            return "animations/Alchemist/failed";
         
         
         case COMPLETED:
            return "animations/Alchemist/completed";
         
         
         case MENU:
            return "animations/Alchemist/menu";
         
         case LETTER:
            return "animations/Alchemist/message";
            
         case CAT:
            return "animations/Cat/cat";
            
         case FIREFLY:
            return "animations/Firefly/firefly";
         case ALTALCHEMIST_PORTAL:
            return "animations/Altalchemist/altalchemist_adventure";
            
         case ALTALCHEMIST_MESSAGE:
            return "animations/Altalchemist/altalchemist_message";
            
         case ZHUK:
            return "animations/Zhuk/zhuk";
            
         default:
            // Unknown ids fall back to an empty base path, giving file names like ".atlas" and
            // ".json".
            return "";
         
      }
      
   }
   
   public static void init() {
      animations = new HashMap<Integer,SkeletonData>();
      atlases = new ArrayList<TextureAtlas>();
   }

   
   

}
