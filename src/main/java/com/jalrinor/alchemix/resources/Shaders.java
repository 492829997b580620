/*
 * Keeps the libGDX shader programs in public static fields: load() creates the default sprite
 * program and eleven effect programs, each built from a vertex and fragment file pair under
 * shaders/, and dispose() frees whichever are set and resets them to null. Each ShaderProgram
 * compiles as it is constructed, so load() needs a current GL context, and the fields own their
 * programs until dispose() runs.
 */
package com.jalrinor.alchemix.resources;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

/**
 * Static class containing shaders in the form of ShaderProgram
 */

public class Shaders {
    public static ShaderProgram spriteShader;
    public static ShaderProgram horizontalLight;
    public static ShaderProgram colorBonus;
    public static ShaderProgram splashBonus;
    public static ShaderProgram gemLightning;
    public static ShaderProgram horizontalBonus;
    public static ShaderProgram verticalBonus;
    public static ShaderProgram horizontalLightning;
    public static ShaderProgram verticalLightning;
    public static ShaderProgram horizontalAppearing;
    public static ShaderProgram sandDisappearing;
    public static ShaderProgram lightning;


    /**
     * Null checks make a call before load() do nothing, and the reset to null is what makes a
     * repeated call do nothing as well.
     */
    public static void dispose() {
        // One try wraps every call, so an exception from one dispose() skips all the programs
        // after it in this order and is only printed, not thrown.
        try {
            if (spriteShader != null) {
                spriteShader.dispose();
                spriteShader = null;
            }
            if (horizontalBonus != null) {
                horizontalBonus.dispose();
                horizontalBonus = null;
            }
            if (horizontalLight != null) {
                horizontalLight.dispose();
                horizontalLight = null;
            }
            if (verticalBonus != null) {
                verticalBonus.dispose();
                verticalBonus = null;
            }
            if (splashBonus != null) {
                splashBonus.dispose();
                splashBonus = null;
            }
            if (colorBonus != null) {
                colorBonus.dispose();
                colorBonus = null;
            }
            if (gemLightning != null) {
                gemLightning.dispose();
                gemLightning = null;
            }
            if (horizontalAppearing != null) {
                horizontalAppearing.dispose();
                horizontalAppearing = null;
            }
            if (horizontalLightning != null) {
                horizontalLightning.dispose();
                horizontalLightning = null;
            }
            if (lightning != null) {
                lightning.dispose();
                lightning = null;
            }
            if (verticalLightning != null) {
                verticalLightning.dispose();
                verticalLightning = null;
            }
            if (sandDisappearing != null) {
                sandDisappearing.dispose();
                sandDisappearing = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * loadShader("Lightning"), for example, reads shaders/Lightning.vert and
     * shaders/Lightning.frag through AssetPaths.getFile.
     */
    private static ShaderProgram loadShader(String name) {
        return new ShaderProgram(AssetPaths.getFile("shaders/" + name + ".vert"),
                AssetPaths.getFile("shaders/" + name + ".frag"));
    }

    public static void load() {
        // SpriteBatch.createDefaultShader() builds a new program, so this class owns it and
        // dispose() frees it like the others.
        spriteShader = SpriteBatch.createDefaultShader();
        // Writes colour premultiplied by alpha: a sampled colour of (1, 0.5, 0, 0.5) leaves as
        // (0.5, 0.25, 0, 0.5). LOWP becomes lowp on GL ES and empty elsewhere, so one source
        // compiles on both; the varyings match the default vertex shader whose source is paired
        // with it below.
        String fragmentShader =
                "#ifdef GL_ES\n"
                        + "#define LOWP lowp\n"
                        + "precision mediump float;\n"
                        + "#else\n"
                        + "#define LOWP \n"
                        + "#endif\n"
                        + "varying LOWP vec4 v_color;\n"
                        + "varying vec2 v_texCoords;\n"
                        + "uniform sampler2D u_texture;\n"
                        + "void main()\n"
                        + "{\n"
                        + "  vec4 initialColor = v_color * texture2D(u_texture, v_texCoords);\n"
                        + "  gl_FragColor = vec4(initialColor.rgb * initialColor.a, initialColor.a);\n"
                        + "}";
        // The program is only compiled and then freed, so none of the fields refer to it.
        new ShaderProgram(spriteShader.getVertexShaderSource(), fragmentShader).dispose();

        horizontalBonus = loadShader("HorizontalBonus");
        horizontalLight = loadShader("HorizontalLight");
        verticalBonus = loadShader("VerticalBonus");
        splashBonus = loadShader("SplashBonus");
        colorBonus = loadShader("ColorBonus");
        gemLightning = loadShader("GemLightning");
        horizontalAppearing = loadShader("HorizontalAppearing");
        horizontalLightning = loadShader("HorizontalLightning");
        lightning = loadShader("Lightning");
        verticalLightning = loadShader("VerticalLightning");
        sandDisappearing = loadShader("SandDisappearing");
    }

}
