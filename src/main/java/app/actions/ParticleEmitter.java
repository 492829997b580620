/*
 * Creates a burst of Particle nodes under the given node and tracks them; each update removes
 * finished particles from that node and expires the emitter when none are left or when lifetime
 * runs out.
 */
package app.actions;

import app.actor.SceneNode;
import app.core.DisplayState;

import java.util.ArrayList;

public class ParticleEmitter extends ParentNode {
    /**
     * Drops by DisplayState.scale per update: at scale 1 the emitter expires after 300 updates
     * even with particles left.
     */
    private float lifetime = 300f;
    private ArrayList<SceneNode> particles;

    public ParticleEmitter(SceneNode node, float x, float y, float scale, float particleScale) {
        super(node);
        spawnParticles(x, y, scale, particleScale, 20);
    }

    public ParticleEmitter(SceneNode node, float x, float y, float scale, float particleScale, int count) {
        super(node);
        spawnParticles(x, y, scale, particleScale, count);
    }

    private void spawnParticles(float x, float y, float scale, float particleScale, int count) {
        particles = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Spreads spawn x uniformly over a band scale wide centered on x.
            float offsetX = x - scale / 2 + (float) Math.random() * scale;
            // Odd indices take angles in [-π, -π/2) and even ones in [-π/2, 0), so cosine sends
            // particles alternately left and right.
            double baseAngle = i % 2 == 1 ? -Math.PI : -Math.PI / 2;
            float angle = (float) (baseAngle + Math.random() * (Math.PI / 2));
            float velocityY = verticalVelocity(angle);
            float velocityX = horizontalVelocity(angle);
            SceneNode particle = new Particle(getChild(), particleScale, velocityX, velocityY);
            particle.setCenter(offsetX, y);
            particles.add(particle);
        }
    }

    @Override
    public void update() {
        super.update();
        if (isExpired()) return;
        for (int i = 0; i < particles.size(); i++) {
            if (particles.get(i).isFinished()) {
                getChild().removeChild(particles.get(i));
                particles.remove(i--);
                if (particles.size() == 0) {
                    expire();
                }
            }
        }
        lifetime -= DisplayState.scale;
        if (lifetime <= 0) {
            expire();
        }
    }

    private float verticalVelocity(float angle) {
        float velY = 0.15f * (float) Math.sin(angle);
        velY *= (float) Math.random() + 0.5f;
        // Sine times [0.5, 1.5) lies in about [-0.225, 0], so velY ends in roughly [-0.325, -0.1];
        // Particle scales it by its height and adds gravity each update.
        float gravity = -0.1f;
        velY += gravity;
        return velY;
    }

    private float horizontalVelocity(float angle) {
        float velX = 0.15f * (float) Math.cos(angle) / 2;
        velX *= (float) Math.random() + 0.5f;
        return velX;
    }
}
