/*
 * Plays sound effects and background music fetched from AssetLoader, and keeps the on/off and
 * volume settings for each channel. loadSounds must run after the audio has loaded, or the fields
 * stay null and playing them does nothing. update must be called regularly: it ticks the fall
 * sound cooldown and clears the list that stops the same Sound from starting twice between
 * updates. Only one music track is current at a time; it loops, and it is kept even while music is
 * disabled so it can resume later.
 */
package com.jalrinor.alchemix.resources;

import app.core.DisplayState;

import com.jalrinor.alchemix.daily.GameProgress;
import com.jalrinor.alchemix.screen.PuzzleScreen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import java.util.ArrayList;

public class SoundManager {
	private static Music currentMusic;

	private static boolean sfxEnabled   = true;
	private static boolean musicEnabled = true;

	public static Sound swapSound          = null;
	public static Sound collectGem1Sound   = null;
	public static Sound collectGem2Sound   = null;
	public static Sound collectGem3Sound   = null;
	public static Sound collectGem4Sound   = null;
	public static Sound star1Sound         = null;
	public static Sound star2Sound         = null;
	public static Sound star3Sound         = null;
	public static Sound buttonSound        = null;
	public static Sound buySound           = null;
	public static Sound gameOverSound      = null;
	public static Sound bonusTimeSound     = null;
	public static Sound levelCompletedSound = null;
	public static Sound fallSound = null;

	public static Music menuMusic = null;
	public static Music gameMusic = null;

	/**
	 * Sounds started since the last update; a Sound in this list is not played again until update
	 * clears it.
	 */
	private static ArrayList<Sound> playingSounds = new ArrayList<Sound>();

	private static float sfxVolume          = 0.5f;
	private static float musicVolume        = 1f;
	/**
	 * Time left before the fall sound may play again; update reduces it by DisplayState.scale.
	 */
	private static float fallCooldown       = 0f;

	/**
	 * Frees every sound and both tracks and nulls them; loadSounds must run again before anything
	 * can play.
	 */
	public static void dispose() {

		try {

			if (playingSounds != null) {
				playingSounds.clear();
			}

			if (buySound != null) {
				buySound.dispose();
				buySound = null;
			}

			if (levelCompletedSound != null) {
				levelCompletedSound.dispose();
				levelCompletedSound = null;
			}

			if (buttonSound != null) {
				buttonSound.dispose();
				buttonSound = null;
			}

			if (star1Sound != null) {
				star1Sound.dispose();
				star1Sound = null;
			}

			if (star2Sound != null) {
				star2Sound.dispose();
				star2Sound = null;
			}

			if (star3Sound != null) {
				star3Sound.dispose();
				star3Sound = null;
			}

			if (bonusTimeSound != null) {
				bonusTimeSound.dispose();
				bonusTimeSound = null;
			}

			if (gameOverSound != null) {
				gameOverSound.dispose();
				gameOverSound = null;
			}

			if (swapSound != null) {
				swapSound.dispose();
				swapSound = null;
			}

			if (fallSound != null) {
				fallSound.dispose();
				fallSound = null;
			}

			if (collectGem1Sound != null) {
				collectGem1Sound.dispose();
				collectGem1Sound = null;
			}

			if (collectGem2Sound != null) {
				collectGem2Sound.dispose();
				collectGem2Sound = null;
			}

			if (collectGem3Sound != null) {
				collectGem3Sound.dispose();
				collectGem3Sound = null;
			}

			if (collectGem4Sound != null) {
				collectGem4Sound.dispose();
				collectGem4Sound = null;
			}

			if (gameMusic != null) {
				gameMusic.dispose();
				gameMusic = null;
			}

			if (menuMusic != null) {
				menuMusic.dispose();
				menuMusic = null;
			}

			currentMusic = null;

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static float getMusicVolume() {
		return musicVolume;
	}

	public static float getSfxVolume() {
		return sfxVolume;
	}

	public static void loadSounds() {

		buttonSound        = AssetLoader.getInstance().getSound("sound/Button.ogg");
		buySound           = AssetLoader.getInstance().getSound("sound/Buy.ogg");
		levelCompletedSound = AssetLoader.getInstance().getSound("sound/LevelCompleted.ogg");
		star1Sound         = AssetLoader.getInstance().getSound("sound/Star1.ogg");
		star2Sound         = AssetLoader.getInstance().getSound("sound/Star2.ogg");
		star3Sound         = AssetLoader.getInstance().getSound("sound/Star3.ogg");
		bonusTimeSound     = AssetLoader.getInstance().getSound("sound/BonusTime.ogg");
		gameOverSound      = AssetLoader.getInstance().getSound("sound/GameOver.ogg");
		swapSound          = AssetLoader.getInstance().getSound("sound/Swap.ogg");
		collectGem1Sound   = AssetLoader.getInstance().getSound("sound/CollectGem1.ogg");
		collectGem2Sound   = AssetLoader.getInstance().getSound("sound/CollectGem2.ogg");
		collectGem3Sound   = AssetLoader.getInstance().getSound("sound/CollectGem3.ogg");
		collectGem4Sound   = AssetLoader.getInstance().getSound("sound/CollectGem4.ogg");
		fallSound   = AssetLoader.getInstance().getSound("sound/Fall.ogg");

		gameMusic = AssetLoader.getInstance().getMusic("music/GameTheme.ogg");
		menuMusic = AssetLoader.getInstance().getMusic("music/MenuTheme.ogg");

	}

	public static boolean isMusicEnabled() {
		return musicEnabled;
	}

	public static void pauseMusic() {
		try {
			if (currentMusic != null) {
				currentMusic.pause();
			}
		} catch (Exception e) {
			System.out.println("Error pause music");
		}
	}

	/**
	 * Returns early when the same track is already playing, so repeated calls do not restart it;
	 * any other current track is stopped first.
	 */
	public static void playMusic(Music music) {
		if (music == null) return;
		if (currentMusic != null) {
			if (currentMusic == music && currentMusic.isPlaying()) {
				return;
			}
			currentMusic.stop();
		}
		currentMusic = music;
		currentMusic.setVolume(musicVolume);
		currentMusic.setLooping(true);
		// With music off the track is still kept, so turning music on plays this screen's track.
		if (!musicEnabled)
			return;
		currentMusic.play();
	}

	/**
	 * Types 1 and 2 pick their own sound, type 3 plays the third and fourth sounds together, and
	 * every other value plays the fourth, all at 0.65 of the effect volume.
	 */
	public static void playGemSound(int type) {
		if (!sfxEnabled) return;
		Sound sfx;
		switch (type) {
		case 1:
			sfx = collectGem1Sound;
			break;
		case 2:
			sfx = collectGem2Sound;
			break;
		case 3:
			// Type 3 plays the third gem sound together with the fourth
			playSoundScaled(SoundManager.collectGem3Sound, 0.65f);
			sfx = collectGem4Sound;
			break;
		default:
			sfx = collectGem4Sound;
			break;

		}
		playSoundScaled(sfx, 0.65f);
	}
	
	public static void playFallSound() {
		if (!sfxEnabled) return;
		
		// Example: if DisplayState.scale is 1 on each update, the 3f cooldown lets the fall sound
		// play again after three updates.
		if ( fallCooldown > 0 ) return;
		playSoundScaled( fallSound, 0.5f );
		fallCooldown = 3f;
		
	}
	
	public static void playSound(Sound sfx) {
		playSoundScaled(sfx, 1f);
	}

	public static void playSoundScaled(Sound sfx, float scale) {
		if (sfx == null)
			return;

		if (!sfxEnabled)
			return;

		if (playingSounds.contains(sfx))
			return;

		playingSounds.add(sfx);
		// Final volume is scale times sfxVolume, e.g. 0.65 * 0.5 = 0.325 for gem sounds at the
		// default volume.
		sfx.play(scale * sfxVolume);

	}

	public static void resumeMusic() {
		try {
			// If the track is still not playing afterwards, because music is off or playback
			// failed, restoreMusic refetches the audio references and sets a track again, which
			// only plays when music is enabled.
			if (musicEnabled && currentMusic != null) {
				currentMusic.play();
			}
			if (currentMusic != null && !currentMusic.isPlaying()) {
				restoreMusic();
			}
		} catch (Exception e) {
			restoreMusic();
		}
	}

	public static void setMusicEnabled(boolean enabled, boolean save) {

		musicEnabled = enabled;
		// Enabling resumes a paused current track at the stored volume; otherwise, including when
		// something is already playing, playMusic(menuMusic) is called, which leaves menuMusic
		// alone if it is the one playing.
		if ( musicEnabled ) {
			if ( currentMusic != null && !currentMusic.isPlaying() ) {
				currentMusic.setVolume(musicVolume);
				currentMusic.play();
			} else {
				playMusic( menuMusic );
			}
		} 
		if (!musicEnabled && currentMusic != null) {
			currentMusic.pause();
		}

		// save persists the setting through GameProgress; the volume setters pass false.
		if (save) {
			GameProgress.getInstance().saveState();
		}

	}

	public static void setMusicVolume(float newVolume) {

		// Once PuzzleScreen.simulatorMode is set, volume changes disable the channel and leave the
		// stored volume unchanged.
		if ( PuzzleScreen.simulatorMode ) {
			musicEnabled = false;
			return;
		}
		
		if (currentMusic != null) {
			currentMusic.setVolume(newVolume);
		}
		musicVolume = newVolume;
		// A volume of 0 turns music off and any other volume turns it back on, without saving.
		if ( musicVolume == 0f ) {
			setMusicEnabled( false, false);
		} else {
			if ( !isMusicEnabled() ) {
				setMusicEnabled( true, false );
			}
		}

	}

	public static void setSfxEnabled(boolean enabled, boolean save) {
		sfxEnabled = enabled;
		if (save) {
			GameProgress.getInstance().saveState();
		}
	}

	public static void setSfxVolume(float newVolume) {
		
		if ( PuzzleScreen.simulatorMode ) {
			sfxEnabled = false;
			return;
		}
		
		sfxVolume = newVolume;
		// A volume of exactly 0 disables effects; any other value enables them.
		setSfxEnabled( sfxVolume != 0f, false );

	}

	private static void restoreMusic() {
		try {
			System.out.println("Try to restore");
			boolean menuMusicRestore = false;
			// Remembers whether menu music was current so the same kind of track is chosen after
			// loadSounds replaces the references; currentMusic is cleared so playMusic neither
			// stops nor skips the old object.
			if ( currentMusic == menuMusic ) menuMusicRestore = true;
			loadSounds();
			currentMusic = null;
			SoundManager.playMusic( menuMusicRestore ? menuMusic : gameMusic );
		} catch ( Exception e ) {
			e.printStackTrace();
		}
		
	}

	
	
	
	public static void update() {
      if ( fallCooldown > 0 ) {
         // Clamped at 0 so the positive check in playFallSound passes once the time is up.
         fallCooldown -= DisplayState.scale;
         if ( fallCooldown < 0 ) {
            fallCooldown = 0f;
         }
      }
		// Clearing here lets each Sound play again after this update.
		if (playingSounds.size() > 0) {
			playingSounds.clear();
		}
	}
	
	

	
	
	

}
