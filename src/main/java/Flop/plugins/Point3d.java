/*
 * Point3d is a particle plug-in that draws itself as one OpenGL point whose color moves linearly
 * from an initial to a final RGBA value over the particle's lifetime. compute() divides the color
 * difference by lifeTime to get per-update increments. update() resets currentColor to
 * initialColor when age is 0 and otherwise adds those increments. display() draws the point at
 * position with that color and size. showOptions() builds the Swing controls and stores the
 * ParticleSystem that actionPerformed later uses, so it must run before either color button can be
 * clicked.
 */
package Flop.plugins;

import Flop.CenterLayout;
import Flop.FlopPlugin;
import Flop.Particle;
import Flop.ParticleSystem;

import gl4java.GLEnum;
import gl4java.GLFunc;
import gl4java.GLUFunc;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The class is its own ActionListener for both color buttons, and actionPerformed tells them apart
 * by event source.
 */
public class Point3d extends Particle implements GLEnum, FlopPlugin, ActionListener {

    /**
     * Point size in pixels passed to glPointSize; the options slider limits it to 0..4.
     */
    private int size = 2;

    /**
     * RGBA components in the range 0..1; the color dialogs change only the first three, so alpha
     * keeps its value of 1.0.
     */
    private float[] initialColor = new float[4];

    private float[] finalColor;

    private float[] currentColor;

    /**
     * The four step fields hold the amount added to each component per update; compute() sets them
     * and getNewInstance does not copy them.
     */
    private float redStep;

    private float greenStep;

    private float blueStep;

    private float alphaStep;

    private JButton initialColorButton;

    private JButton finalColorButton;

    private JColorChooser initialColorChooser;

    private JColorChooser finalColorChooser;

    /**
     * Null until showOptions runs; actionPerformed dereferences it after every color choice.
     */
    ParticleSystem pSystem;

    public Point3d() {

        initialColor[0] = 1.0f;
        initialColor[1] = 1.0f;
        initialColor[2] = 1.0f;
        initialColor[3] = 1.0f;

        finalColor = new float[4];
        finalColor[0] = 1.0f;
        finalColor[1] = 1.0f;
        finalColor[2] = 1.0f;
        finalColor[3] = 1.0f;

        currentColor = new float[4];
        currentColor[0] = 1.0f;
        currentColor[1] = 1.0f;
        currentColor[2] = 1.0f;
        currentColor[3] = 1.0f;

        redStep = 0.0f;
        greenStep = 0.0f;
        blueStep = 0.0f;
        alphaStep = 0.0f;

    }

    public void actionPerformed(ActionEvent evt) {

        // The cast assumes every registered source is a JComponent, which holds for the two
        // JButtons added in showOptions.
        JComponent tmpSource = (JComponent) evt.getSource();

        if (tmpSource == initialColorButton) {
            initialColorChooser = new JColorChooser(new Color(initialColor[0], initialColor[1], initialColor[2]));
            Color tmpColor = JColorChooser.showDialog(null, "Initial Color", new Color(initialColor[0],
                    initialColor[1], initialColor[2]));
            // a cancelled dialog returns null and leaves the color unchanged
            if (tmpColor != null) {
                // Color gives 0..255 integers while GL uses 0..1 floats, so 128 becomes about
                // 0.502.
                initialColor[0] = tmpColor.getRed() / 255f;
                initialColor[1] = tmpColor.getGreen() / 255f;
                initialColor[2] = tmpColor.getBlue() / 255f;
            }

            initialColorButton.setBackground(new Color(initialColor[0], initialColor[1], initialColor[2]));
            // Shrinking the main frame by one pixel and restoring it puts the frame through a
            // resize, so its contents are laid out and painted again with the new button color.
            Dimension tmp = pSystem.getMainFrame().getSize();
            pSystem.getMainFrame().setSize((int) tmp.getWidth() - 1, (int) tmp.getHeight() - 1);
            pSystem.getMainFrame().setSize((int) tmp.getWidth(), (int) tmp.getHeight());

        }

        if (tmpSource == finalColorButton) {
            finalColorChooser = new JColorChooser(new Color(finalColor[0], finalColor[1], finalColor[2]));
            Color tmpColor = JColorChooser.showDialog(null, "Final Color", new Color(finalColor[0],
                    finalColor[1], finalColor[2]));
            // a cancelled dialog returns null and leaves the color unchanged
            if (tmpColor != null) {
                // Same 0..255 to 0..1 conversion as for the initial color.
                finalColor[0] = tmpColor.getRed() / 255f;
                finalColor[1] = tmpColor.getGreen() / 255f;
                finalColor[2] = tmpColor.getBlue() / 255f;
            }

            finalColorButton.setBackground(new Color(finalColor[0], finalColor[1], finalColor[2]));
            Dimension tmp = pSystem.getMainFrame().getSize();
            pSystem.getMainFrame().setSize((int) tmp.getWidth() - 1, (int) tmp.getHeight() - 1);
            pSystem.getMainFrame().setSize((int) tmp.getWidth(), (int) tmp.getHeight());
        }
    }

    /**
     * For example, initial red 1.0, final red 0.0 and lifeTime 4 give redStep -0.25, so red reads
     * 1.0, 0.75, 0.5, 0.25 over successive updates. When lifeTime is 0, the else branch uses zero
     * steps instead of dividing by zero, which would give infinite or NaN steps.
     */
    public void compute() {

        if (lifeTime != 0) {
            redStep = (finalColor[0] - initialColor[0]) / lifeTime;
            greenStep = (finalColor[1] - initialColor[1]) / lifeTime;
            blueStep = (finalColor[2] - initialColor[2]) / lifeTime;
            alphaStep = (finalColor[3] - initialColor[3]) / lifeTime;
        } else {
            redStep = 0.0f;
            greenStep = 0.0f;
            blueStep = 0.0f;
            alphaStep = 0.0f;
        }
    }

    public void display(GLFunc gl, GLUFunc glu) {
        // glColor3fv reads only the first three entries, so the alpha interpolation does not
        // affect the drawn color.
        gl.glColor3fv(currentColor);
        gl.glPointSize(size);
        // A GL_POINTS block with one vertex draws a single square point at the particle's
        // position.
        gl.glBegin(GL_POINTS);
        gl.glVertex3fv(position);
        gl.glEnd();
    }

    /**
     * Returns the name of the plugin.
     * 
     * @return name
     */
    public String getName() {
        return "Point3d";
    }

    /**
     * Returns a new instance of the Particle class
     * 
     * @return new instance of the Particle class
     */
    public Particle getNewInstance() {
        // Size and the three colors are copied element by element, so the new particle owns
        // separate arrays. Its steps start at zero until compute() is called on it.
        Point3d newObject = new Point3d();
        newObject.size = this.size;

        newObject.initialColor[0] = this.initialColor[0];
        newObject.initialColor[1] = this.initialColor[1];
        newObject.initialColor[2] = this.initialColor[2];
        newObject.initialColor[3] = this.initialColor[3];

        newObject.currentColor[0] = this.currentColor[0];
        newObject.currentColor[1] = this.currentColor[1];
        newObject.currentColor[2] = this.currentColor[2];
        newObject.currentColor[3] = this.currentColor[3];

        newObject.finalColor[0] = this.finalColor[0];
        newObject.finalColor[1] = this.finalColor[1];
        newObject.finalColor[2] = this.finalColor[2];
        newObject.finalColor[3] = this.finalColor[3];

        return newObject;
    }

    public int getSize() {
        return size;
    }

    public String getType() {
        return "Particle";
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Returns a JPanel that contains all the components needed to set the plug-in parameters.
     * 
     * @return panel
     */
    public JPanel showOptions(ParticleSystem pSystem) {

        this.pSystem = pSystem;

        // The 3x2 grid puts each label to the left of its control: size, initial color and final
        // color.
        JPanel optionsPanel = new JPanel(true);
        optionsPanel.setLayout(new GridLayout(3, 2));

        JPanel sizeLabelPanel = new JPanel(true);
        sizeLabelPanel.setLayout(new CenterLayout());
        sizeLabelPanel.add(new JLabel("Size : "));
        optionsPanel.add(sizeLabelPanel);

        JPanel sizePanel = new JPanel(true);
        sizePanel.setLayout(new CenterLayout());
        // The range is 0..4, starting at the current size and snapping to whole ticks; the
        // listener writes every change straight into size.
        JSlider sizeSlider = new JSlider(0, 4, size);
        sizeSlider.setMajorTickSpacing(2);
        sizeSlider.setMinorTickSpacing(1);
        sizeSlider.setPaintTicks(true);
        sizeSlider.setPaintLabels(true);
        sizeSlider.setSnapToTicks(true);
        sizeSlider.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                JSlider tmp = (JSlider) evt.getSource();
                size = tmp.getValue();
            }
        });
        sizePanel.add(sizeSlider);
        optionsPanel.add(sizePanel);

        JPanel initialColorPanel = new JPanel(true);
        initialColorPanel.setLayout(new CenterLayout());
        initialColorPanel.add(new JLabel("Initial Color : "));
        optionsPanel.add(initialColorPanel);

        // The button's background shows the current initial color, and actionPerformed refreshes
        // it after a choice.
        initialColorButton = new JButton();
        initialColorButton.setBackground(new Color(initialColor[0], initialColor[1], initialColor[2]));
        initialColorButton.addActionListener(this);
        optionsPanel.add(initialColorButton);

        JPanel finalColorPanel = new JPanel(true);
        finalColorPanel.setLayout(new CenterLayout());
        finalColorPanel.add(new JLabel("Final Color : "));
        optionsPanel.add(finalColorPanel);

        finalColorButton = new JButton();
        finalColorButton.setBackground(new Color(finalColor[0], finalColor[1], finalColor[2]));
        finalColorButton.addActionListener(this);
        optionsPanel.add(finalColorButton);

        return optionsPanel;
    }

    public void update() {

        // Age 0 marks a new particle, so its color restarts from initialColor. Later updates add
        // the steps, which stay zero until compute() has run.
        if (age == 0) {
            currentColor[0] = initialColor[0];
            currentColor[1] = initialColor[1];
            currentColor[2] = initialColor[2];
            currentColor[3] = initialColor[3];

        }

        else {
            currentColor[0] += redStep;
            currentColor[1] += greenStep;
            currentColor[2] += blueStep;
            currentColor[3] += alphaStep;
        }

    }
}
