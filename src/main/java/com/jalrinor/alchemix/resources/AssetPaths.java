/*
 * Builds asset paths, adding the android/assets/ prefix when useAndroidPrefix is set, so file
 * handles and AssetManager keys stay consistent.
 */
package com.jalrinor.alchemix.resources;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

public class AssetPaths {

	public static boolean useAndroidPrefix = false;

	public static FileHandle getFile(String name) {
		String path = useAndroidPrefix ? "android/assets/" + name : name;
		return Gdx.files.internal(path);
	}

	public static String resolvePath(String name) {
		return useAndroidPrefix ? "android/assets/" + name : name;
	}

}
