/*
 * Checks the preview side. OpenGLFrame draws the scene in yellow, and mouse drags turn its camera
 * within fixed limits. FlopPreviewPanel's buttons refuse to play before compute and can stop and
 * rewind playback. The drawing test paints the canvas into an image on the event thread and counts
 * the yellow pixels.
 */
package Flop;

import static org.junit.Assert.*;

import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class PreviewTest {

    ParticleSystem pSystem = new ParticleSystem();

    @Test
    public void thePreviewDrawsTheScene() throws Exception {
	OpenGLFrame canvas = new OpenGLFrame(pSystem, 200, 200, null, null);
	JFrame frame = new JFrame();
	frame.add(canvas);
	frame.pack();
	frame.setVisible(true);
	BufferedImage picture = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
	try {
	    // invokeAndWait makes sure painting has finished before the pixels are read.
	    SwingUtilities.invokeAndWait(() -> canvas.paint(picture.getGraphics()));
	} finally {
	    frame.dispose();
	}
	int yellow = 0;
	for (int x = 0; x < 200; x++)
	    for (int y = 0; y < 200; y++)
		if ((picture.getRGB(x, y) & 0xFFFFFF) == 0xFFFF00) yellow++;
	assertTrue("the arrow and cone are drawn in yellow", yellow > 50);
    }

    @Test
    public void draggingTurnsTheCameraWithinItsLimits() {
	OpenGLFrame canvas = new OpenGLFrame(pSystem, 200, 200, null, null);
	drag(canvas, 100, 100, 80, 100);
	assertEquals(55, canvas.cameraAlpha);
	// The camera sits 50 units from the centre, so cameraX is -50 times sin(alpha = 55) times
	// cos(beta = 45).
	assertEquals(-50 * Math.sin(Math.toRadians(55)) * Math.cos(Math.toRadians(45)), canvas.cameraX, 1e-9);
	// Long drags of 200 and 300 pixels show that beta stops at 0 and 70, and alpha stops at 359
	// and 0, rather than going further.
	drag(canvas, 100, 100, 100, 300);
	assertEquals(0, canvas.cameraBeta);
	drag(canvas, 100, 300, 100, 0);
	assertEquals(70, canvas.cameraBeta);
	drag(canvas, 100, 100, 300, 100);
	assertEquals(359, canvas.cameraAlpha);
	drag(canvas, 300, 100, 0, 100);
	assertEquals(0, canvas.cameraAlpha);
    }

    static void drag(OpenGLFrame canvas, int fromX, int fromY, int toX, int toY) {
	// The press gives the point that the following drag is measured from.
	canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_PRESSED, 0, 0, fromX, fromY, 1, false));
	canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_DRAGGED, 0, 0, toX, toY, 0, false));
    }

    @Test
    public void playIsRefusedBeforeComputeThenStopAndRewindAct() throws Exception {
	FlopPreviewPanel panel = new FlopPreviewPanel(pSystem);
	List<Object> told = new ArrayList<Object>();
	pSystem.addObserver((o, arg) -> told.add(arg));
	pSystem.setNumber(10);
	panel.playButton.doClick();
	assertFalse(pSystem.isPlaying());
	// Playing before compute is refused with a message to the observers, not an exception.
	assertTrue(told.contains("Can't play a non-computed System..."));
	panel.computeButton.doClick();
	panel.playButton.doClick();
	assertTrue(pSystem.isPlaying());
	pSystem.update();
	pSystem.update();
	panel.stopButton.doClick();
	assertFalse(pSystem.isPlaying());
	panel.rewindButton.doClick();
	// Rewind sets the age of every particle back to 0 after two updates.
	for (Object p : TestHelpers.particles(pSystem)) assertEquals(0, ((Particle) p).getAge());
    }
}
