package com.jalrinor.alchemix.shader;

import com.badlogic.gdx.graphics.glutils.ShaderProgram;

public abstract class ShaderEffect {

    /**
     * Stays null until a subclass calls setProgram; setFloat and setInt need it set first.
     */
    private ShaderProgram program = null;

    /**
     * @return program
     */
    public ShaderProgram getProgram() {
        return program;
    }

    /**
     * Alias.
     *
     * @param uniformName
     *            name.
     * @param value
     *            value.
     */
    protected void setFloat(String uniformName, float value) {
        // Looks up the uniform location by name on every call; the program must be the one in use
        // for the value to land.
        program.setUniformf(program.getUniformLocation(uniformName), value);
    }

    /**
     * Alias.
     *
     * @param uniformName
     *            name.
     * @param value
     *            value.
     */
    protected void setInt(String uniformName, int value) {
        program.setUniformi(program.getUniformLocation(uniformName), value);
    }

    /**
     * @param program
     *            program to use.
     */
    protected void setProgram(ShaderProgram program) {
        this.program = program;
    }

    /**
     * Prepare shader uniforms etc.
     */
    public abstract void prepare();
}
