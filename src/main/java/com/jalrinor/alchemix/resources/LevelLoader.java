package com.jalrinor.alchemix.resources;

import com.jalrinor.alchemix.stage.names.advanced.AdvancedNames;
import com.jalrinor.alchemix.stage.names.beginner.BeginnerNames;
import com.jalrinor.alchemix.stage.names.expert.ExpertNames;
import com.jalrinor.alchemix.stage.names.intermediate.IntermediateNames;
import com.jalrinor.alchemix.stage.rules.bonus.SharedNames;
import com.badlogic.gdx.files.FileHandle;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Each pack is read only once; later calls keep the names already loaded until clearLevels runs.
 */
public class LevelLoader {

   /**
    * Load the level data file.
    * 
    * @param number
    *           Number of the level pack
    */
   public static void loadPack(int number) {
      // Pack numbers do not follow file order: 1 is Portals, 2 Plague, 3 Expander and 4 Bugs;
      // other numbers do nothing.
      switch (number) {

      case 0:
         if (!SharedNames.isLoaded())
            SharedNames.setNames(readLevelFile("PackCabinet.dat"));
         break;

      case 4:
         if (!BeginnerNames.isLoaded())
            BeginnerNames.setNames(readLevelFile("PackBugs.dat"));
         break;

      case 3:
         if (!IntermediateNames.isLoaded())
            IntermediateNames.setNames(readLevelFile("PackExpander.dat"));
         break;

      case 2:
         if (!AdvancedNames.isLoaded())
            AdvancedNames.setNames(readLevelFile("PackPlague.dat"));
         break;

      case 1:
         if (!ExpertNames.isLoaded())
            ExpertNames.setNames(readLevelFile("PackPortals.dat"));
         break;

      }
   }

   /**
    * Makes sure that the cabinet level names are in memory.
    * 
    * @return Whether the cabinet data was already present
    */
   public static boolean ensureCabinetLoaded() {

      // If the names are not loaded at all
      if (!SharedNames.isLoaded()) {
         loadPack(0);
         return false;
      }

      return true;

   }

   /**
    * Clears the current levels from memory.
    */
   public static void clearLevels() {
      try {

         SharedNames.clear();
         ExpertNames.clear();
         AdvancedNames.clear();
         IntermediateNames.clear();
         BeginnerNames.clear();

      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Reads a data file and splits it as a list by levels.
    * 
    * @param fileName
    *           file to read
    * @return data levels
    */
   private static ArrayList<String> readLevelFile(String fileName) {

      System.out.println("Load level data file " + fileName);
      FileHandle file = AssetPaths.getFile("levels/" + fileName);
      // Read as Cp1252, so non-ASCII bytes map by that code page rather than UTF-8.
      String data = file.readString("Cp1252");
      // Each level ends with the END_LEVEL marker, so whatever follows the last marker is left as
      // the final piece.
      String[] pieces = data.split("END_LEVEL");
      ArrayList<String> list = new ArrayList<String>(Arrays.asList(pieces));
      // Drop a trailing fragment after the last level marker
      if (list.get(list.size() - 1).length() < 10) {
         list.remove(list.size() - 1);
      }

      return list;

   }
}
