package Flop.plugins;

import Flop.FlopPlugin;
import Flop.Particle;
import Flop.ParticleSystem;

import gl4java.GLEnum;
import gl4java.GLFunc;
import gl4java.GLUFunc;

import javax.swing.JPanel;

/**
 * A particle drawn as a lit sphere with a fixed white diffuse material. It has no options, and its
 * compute and update do nothing.
 */
public class Sphere3d extends Particle implements GLEnum, FlopPlugin {

    private int radius = 1;

    private float[] diffuse = new float[4];

    public Sphere3d() {
        diffuse[0] = 1.0f;
        diffuse[1] = 1.0f;
        diffuse[2] = 1.0f;
        diffuse[3] = 1.0f;
    }

    public void compute() {

    }

    public void display(GLFunc gl, GLUFunc glu) {
        // Push and pop keep each particle's translation from adding onto the next one's.
        gl.glPushMatrix();
        gl.glPolygonMode(GL_FRONT_AND_BACK, GL_FILL);
        // Lighting is left enabled after drawing.
        gl.glEnable(GL_LIGHTING);
        gl.glTranslatef(position[0], position[1], position[2]);

        gl.glMaterialfv(GL_FRONT, GL_DIFFUSE, diffuse);
        // Six slices and six stacks give a coarse, low-polygon sphere.
        long quadric = glu.gluNewQuadric();
        glu.gluSphere(quadric, radius, 6, 6);
        glu.gluDeleteQuadric(quadric);
        gl.glPopMatrix();
    }

    /**
     * Returns the name of the plugin.
     * 
     * @return name
     */
    public String getName() {
        return "Sphere3d";
    }

    /**
     * Returns a new instance of the Particle class
     * 
     * @return new instance of the Particle class
     */
    public Particle getNewInstance() {
        return (new Sphere3d());
    }

    public String getType() {
        return ("Particle");
    }

    /**
     * Returns a JPanel for the plug-in parameters; this plug-in has none, so the panel is empty.
     * 
     * @return panel
     */
    public JPanel showOptions(ParticleSystem pSystem) {
        JPanel optionsPanel = new JPanel(true);

        return optionsPanel;
    }

    public void update() {
    }

}
