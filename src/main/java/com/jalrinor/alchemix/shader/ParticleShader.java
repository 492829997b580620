package com.jalrinor.alchemix.shader;

import com.jalrinor.alchemix.atlas.Textures;
import com.jalrinor.alchemix.resources.Shaders;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;

/**
 * Shader effect with a random seed, speed and particle size, using the
 * displacement texture.
 */
public class ParticleShader extends ShaderEffect {

    // time computing time offset.
    private float time;

    // random seed on initialisation.
    private float seed;

    // speed of particle.
    private float speed;

    // size.
    private float size;

    /**
     * Default particle.
     *
     * @param vertical
     *            vertical or horizontal.
     */
    public ParticleShader(boolean vertical) {
        setProgram(vertical ? Shaders.verticalLightning
                : Shaders.horizontalLightning);

        seed = (float) Math.random();
        // Random speed between 0.015 and 0.03 and size between 0.05 and 0.15, so each instance
        // looks different.
        speed = 0.015f + 0.015f * (float) Math.random();
        size = 0.05f + 0.1f * (float) Math.random();
    }

    @Override
    public void prepare() {

        time += speed;

        if (time >= 2f * Math.PI) {
            time -= 2.0f * Math.PI;
        }

        Gdx.gl.glActiveTexture(GL20.GL_TEXTURE1);
        Textures.displacementMap.bind();
        Gdx.gl.glActiveTexture(GL20.GL_TEXTURE0);

        setFloat("u_dt", time);
        setFloat("u_random", seed);
        setFloat("u_part_size", size);

        setInt("u_texture_disp", 1);
    }

    /**
     * Returns the number of prepare calls before the time value wraps around,
     * or 0 when the speed is 0.
     *
     * @return period.
     */
    public float getPeriod() {
        // Speed 0.02 gives about 314 prepare calls per cycle.
        return speed == 0 ? 0 : 2f * (float) Math.PI / speed;
    }

}
