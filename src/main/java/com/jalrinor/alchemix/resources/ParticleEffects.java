/*
 * Loads the gem and splash particle definitions from particles/, with their images in the same
 * folder, and hands out copies of the splash effect. load must run before createSplashEffect,
 * which copies the loaded splash prototype so that each caller gets its own effect.
 */
package com.jalrinor.alchemix.resources;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;

public class ParticleEffects {
	
	private static ParticleEffect gemParticles = null;
	private static ParticleEffect splashParticles = null;
	
	public static void dispose() {
		
		try {
			
			if ( gemParticles != null ) {
				gemParticles.dispose();
				gemParticles = null;
			}
			
			if ( splashParticles != null ) {
				splashParticles.dispose();
				splashParticles = null;
			}
			
		} catch ( Exception e ) {
			
			e.printStackTrace();
			
		}
		
	}
	
	public static ParticleEffect createSplashEffect() {
		return new ParticleEffect( splashParticles );
	}
	
	public static void load() {
		
		
		gemParticles = new ParticleEffect();
		gemParticles.load( 
			
			AssetPaths.getFile( "particles/Gem.pt" ), 
			AssetPaths.getFile( "particles/" ) 
			
		);
		
		splashParticles = new ParticleEffect();
		splashParticles.load( 
			
			AssetPaths.getFile( "particles/Splash.pt" ), 
			AssetPaths.getFile( "particles/" ) 
			
		);
		
		
	}


}
