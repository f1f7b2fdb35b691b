package Flop;

import java.awt.Canvas;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;

/**
 * Classe définissant une fenêtre sans bordures contenant une image,
 * rendue invisible au clic par l'utilisateur.
 *
 */
public class SplashScreen extends Window {

	private Frame parent;

   
    /**
     *  Constructeur.
     *
     *	@param parent fenêtre parente.
     *	@param file chemin de l'image à afficher.
     */
	public SplashScreen(final JFrame parent, final String file) {
		super(parent);
		this.parent=parent;

		MediaTracker mt = new MediaTracker(this);

		final Image image = Toolkit.getDefaultToolkit().getImage(file);

		mt.addImage(image, 1);

		try {
			// Blocks until the image is loaded so that pack() sizes the window to it. If
			// interrupted, the size may still be unknown and read as -1.
			mt.waitForID(1);
		} catch (InterruptedException exception) {

		}

		Component canvas = new Canvas() {
			public Dimension getPreferredSize() {
				return new Dimension(
				image.getWidth(this),
				image.getHeight(this));
			}
			public void paint(Graphics g) {
				g.drawImage(image, 0, 0, this);
			}
		};
		this.add(canvas, "Center");
		canvas.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				// Hides the window without disposing it.
				SplashScreen.this.setVisible(false);
			}
		});
		this.pack();
	}

    /**
     *  Ajuste sa position et rend visible la fenêtre
     *
     *	@param b booléen determinant disposition.
     */
	public void setVisible(boolean b) {
		if (b) {
			// Centres on the parent each time the window is shown, using the parent's current
			// location and size.
			setLocation(
				parent.getLocation().x + parent.getWidth()/2
				- this.getWidth()/2,
				parent.getLocation().y + parent.getHeight()/2
				- this.getHeight()/2
			);
		}
		super.setVisible(b);
	}

}
