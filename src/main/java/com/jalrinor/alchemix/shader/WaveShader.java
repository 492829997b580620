package com.jalrinor.alchemix.shader;

import com.jalrinor.alchemix.atlas.Textures;
import com.jalrinor.alchemix.resources.Shaders;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;

/**
 * Shader effect driven by a looping time value and the displacement texture.
 */
public class WaveShader extends ShaderEffect {

    // time computing time offset.
    private float time;

    // time step added on each prepare.
    private float speed;

    /**
     * @param timeSpeed
     *            time step added on each prepare.
     */
    public WaveShader(float timeSpeed) {
        setProgram(Shaders.gemLightning);

        speed = timeSpeed;
    }

    @Override
    public void prepare() {
        // Binds the displacement map to unit 1 to match u_texture_disp, then restores unit 0 so
        // later texture binds go to the main unit.
        Gdx.gl.glActiveTexture(GL20.GL_TEXTURE1);
        Textures.displacementMap.bind();
        Gdx.gl.glActiveTexture(GL20.GL_TEXTURE0);

        time += speed;

        // Wraps time at 2 pi so the float keeps its precision during long runs.
        if (time >= 2f * Math.PI) {
            time -= 2.0f * Math.PI;
        }

        setFloat("u_dt", time);
        setInt("u_texture_disp", 1);
    }
}
