/*
 * Renders a 3D preview of a ParticleSystem on a gl4java canvas and drives its playback. The
 * constructor registers the canvas for mouse events and as the system's observer, so each
 * notification and each drag ends in repaint(). Each display() pass rebuilds the matrices and
 * draws a grid, the emission arrow and the spread cone. Only while the system plays does it also
 * advance the system one step, draw its particles and request the next repaint, so frames keep
 * coming until playback stops.
 */
package Flop;

import gl4java.GLEnum;
import gl4java.awt.GLCanvas;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Observable;
import java.util.Observer;

/**
 * Classe gérant l'affichage OpenGL.
 */
public class OpenGLFrame extends GLCanvas
	implements  MouseMotionListener, MouseListener, Observer {

	double 		cameraX = 0.0,
				cameraY = 0.0,
				cameraZ = 0.0;

	/**
	 * mouseX and mouseY are the drag anchor in canvas pixels. cameraAlpha turns the camera about Y
	 * and cameraBeta lifts it; both are in degrees.
	 */
	int			mouseX = 0,
				mouseY = 0,
				cameraAlpha = 45,
				cameraBeta = 45;

   	ParticleSystem 	pSystem;

	/**
	 * RGBA arrays filled by initLights and handed to OpenGL on every frame by applyLights.
	 * light0position has w = 1, so light 0 is a positional light.
	 */
	float[] globalAmbient,
		   light0diffuse,
		   light0ambient,
		   light0position;

    /**
     * Instancie un nouvel objet canvas OpenGL avec ses paramètres de base.
     */
	public OpenGLFrame(ParticleSystem ps,
		int wWidth, int wHeight,
		String glName, String gluName) {
		super(wWidth, wHeight, glName, gluName);

		addMouseMotionListener(this);
		addMouseListener(this);
		calcCameraPosition();
		gl.glClearColor(0,0,0,1.0f);

		pSystem = ps;

		initLights();

		pSystem.addObserver(this);
	}

	/**
	 * Runs on each frame while the modelview matrix is still the identity, before gluLookAt, so
	 * OpenGL takes light0position in eye coordinates and the light follows the camera.
	 */
	private void applyLights(){
		gl.glDisable(GLEnum.GL_DITHER);
		gl.glShadeModel(GLEnum.GL_SMOOTH);

		gl.glLightModelfv(GLEnum.GL_LIGHT_MODEL_AMBIENT, globalAmbient);
		gl.glLightModeli(GLEnum.GL_LIGHT_MODEL_LOCAL_VIEWER, 1);
		gl.glLightfv(GLEnum.GL_LIGHT0, GLEnum.GL_DIFFUSE, light0diffuse);
		gl.glLightfv(GLEnum.GL_LIGHT0, GLEnum.GL_AMBIENT, light0ambient);
		gl.glLightfv(GLEnum.GL_LIGHT0, GLEnum.GL_POSITION, light0position);
		gl.glMateriali(GLEnum.GL_FRONT, GLEnum.GL_SHININESS, 100);

		gl.glCullFace(GLEnum.GL_BACK);
		gl.glFrontFace(GLEnum.GL_CCW);

		gl.glEnable(GLEnum.GL_LIGHT0);
	}

	/**
	 * Places the camera on a sphere of radius 50 about the origin: beta lifts it off the XZ plane
	 * and alpha turns it about Y. For the defaults of 45 and 45 degrees, x = 50 * sin(-45) *
	 * cos(45) = -25, y ≈ 35.4 and z = 25.
	 */
	private void calcCameraPosition(){
		double alphaRad = cameraAlpha * 2*Math.PI/360;
		double betaRad = cameraBeta * 2*Math.PI/360;

		cameraX = 50*Math.sin(-alphaRad) * Math.cos(betaRad);
		cameraY = 50*Math.sin(betaRad);
		cameraZ = 50*Math.cos(-alphaRad) * Math.cos(betaRad);
	}

	/**
      * Dessine la scène (grille, orientation, cône et particules).
      *
      * Permet aussi l'enchaînement des particules successives en
      * rédemandant le rafraîchissement de l'image grâce à la méthode
      * repaint() tant que le système est en lecture.
      */
	public void display() {
   		// Every GL call below needs the canvas context, so the frame is skipped when it cannot be
   		// made current.
   		if ((!cvsIsInit()) || (!glj.gljMakeCurrent(true))){
   			System.out.println("problem in use() method");
   			return ;
   		}
   		gl.glClear(GLEnum.GL_COLOR_BUFFER_BIT | GLEnum.GL_DEPTH_BUFFER_BIT);

		gl.glMatrixMode(GLEnum.GL_PROJECTION);
			gl.glLoadIdentity();
			glu.gluPerspective(90,1,1,500);

		gl.glMatrixMode(GLEnum.GL_MODELVIEW);
			gl.glLoadIdentity();

		gl.glEnable(GLEnum.GL_LINE_SMOOTH);

		applyLights();

		glu.gluLookAt(  cameraX, cameraY, cameraZ,
						0,20,0,
						0,1,0);

		displayGrid();
		displayOrientation();
		displayCone();

   		if (pSystem.isPlaying()){
   			pSystem.update();
   			pSystem.display(gl,glu);
   		}

   		glj.gljSwap();
   		glj.gljFree();

   		// This repaint() schedules the next frame. Once playing stops, the next frame waits for a
   		// notification or a drag.
   		if (pSystem.isPlaying()){
   			this.repaint();
   		}
	}

	/**
	 * Draws a yellow wireframe cone with its apex at the origin, turned like the arrow of
	 * displayOrientation. The two -90 degree turns carry the quadric's +Z axis onto +Y. Its side
	 * is 20 long with half-angle getAlpha(): for 45 degrees the top radius and the height are both
	 * about 14.1.
	 */
	private void displayCone(){
		gl.glDisable(GLEnum.GL_LIGHTING);

		gl.glPushMatrix();
			gl.glRotatef(pSystem.getBetaCone(),0,1,0);
			gl.glRotatef(pSystem.getAlphaCone(),1,0,0);
			gl.glRotatef(-90,1,0,0);
			gl.glRotatef(-90,0,0,1);

			gl.glColor3f(1,1,0);

			gl.glPolygonMode(GLEnum.GL_FRONT_AND_BACK, GLEnum.GL_LINE);

			long quadric = glu.gluNewQuadric();
			glu.gluCylinder(quadric, 0,20*Math.sin(pSystem.getAlpha()*2*Math.PI/360),20*Math.cos(pSystem.getAlpha()*2*Math.PI/360),15,1);
			glu.gluDeleteQuadric(quadric);
		gl.glPopMatrix();
	}

	/**
	 * Draws a gray grid on the XZ plane, 200 wide with 10-unit spacing. i = 0 is skipped because
	 * the red X and blue Z axes are drawn on those lines afterwards. The green Y axis only rises
	 * from the origin.
	 */
	private void displayGrid(){
		int l = 100;
		int s = 10;

		gl.glDisable(GLEnum.GL_LIGHTING);

		gl.glColor3f(0.6f,0.6f,0.6f);
		for (int i = -l; i <= l; i+=s){
			if (i != 0){
				gl.glBegin(GLEnum.GL_LINES);
					gl.glVertex3i(i,0,l);
					gl.glVertex3i(i,0,-l);
					gl.glVertex3i(l,0,i);
					gl.glVertex3i(-l,0,i);
				gl.glEnd();
			}
		}

		gl.glBegin(GLEnum.GL_LINES);
			gl.glColor3f(1,0,0);
			gl.glVertex3i(l,0,0);
			gl.glVertex3i(-l,0,0);
			gl.glColor3f(0,1,0);
			gl.glVertex3i(0,0,0);
			gl.glVertex3i(0,l,0);
			gl.glColor3f(0,0,1);
			gl.glVertex3i(0,0,l);
			gl.glVertex3i(0,0,-l);
		gl.glEnd();
	}


	/**
	 * Draws a 25-long shaft along +Y with a four-faced tip from y = 22 to 25. It is turned about X
	 * by alphaCone and then about Y by betaCone, the same turns ParticleSystem.calcDirection gives
	 * +Y.
	 */
	private void displayOrientation(){
		gl.glDisable(GLEnum.GL_LIGHTING);

		gl.glPushMatrix();

			gl.glRotatef(pSystem.getBetaCone(),0,1,0);
			gl.glRotatef(pSystem.getAlphaCone(),1,0,0);

			gl.glColor3f(1,1,0);
			gl.glPolygonMode(GLEnum.GL_FRONT_AND_BACK, GLEnum.GL_LINE);

			gl.glBegin(GLEnum.GL_LINES);
				gl.glVertex3f(0,0,0);
				gl.glVertex3f(0,25,0);
			gl.glEnd();

			gl.glBegin(GLEnum.GL_TRIANGLES);
					gl.glVertex3f(0,25,0);
					gl.glVertex3f(1,22,0);
					gl.glVertex3f(0,22,1);

					gl.glVertex3f(0,25,0);
					gl.glVertex3f(0,22,1);
					gl.glVertex3f(-1,22,0);

					gl.glVertex3f(0,25,0);
					gl.glVertex3f(-1,22,0);
					gl.glVertex3f(0,22,-1);

					gl.glVertex3f(0,25,0);
					gl.glVertex3f(0,22,-1);
					gl.glVertex3f(1,22,0);
			gl.glEnd();

		gl.glPopMatrix();
	}

	private void initLights(){
		globalAmbient = new float[4];
		light0diffuse = new float[4];
		light0ambient = new float[4];
		light0position = new float[4];

		globalAmbient[0] = 0.3f;
		globalAmbient[1] = 0.3f;
		globalAmbient[2] = 0.3f;
		globalAmbient[3] = 1;

		light0diffuse[0] = 0.6f;
		light0diffuse[1] = 0.6f;
		light0diffuse[2] = 0.6f;
		light0diffuse[3] = 1;

		light0position[0] = -149;
		light0position[1] = 100;
		light0position[2] = -29;
		light0position[3] = 1;

		light0ambient[0] = 0.1f;
		light0ambient[1] = 0.1f;
		light0ambient[2] = 0.1f;
		light0ambient[3] = 1;
	}


	public void mouseClicked(MouseEvent e) { }

	public void mouseDragged(MouseEvent e) {
		// Integer division halves the drag. The anchor keeps the odd pixel that gave no rotation.
		cameraAlpha+=(mouseX-e.getX())/2;
		cameraBeta+=(mouseY-e.getY())/2;

		// Alpha wraps to the far end rather than by modulo, so -3 becomes 359. Beta stays within
		// 0..70, keeping the camera at or above the grid plane.
		if (cameraAlpha < 0) cameraAlpha = 359;
		if (cameraAlpha > 359) cameraAlpha = 0;

		if (cameraBeta < 0) cameraBeta = 0;
		if (cameraBeta > 70) cameraBeta = 70;

		// Dragging from anchor 100 to 95 adds 5 / 2 = 2 degrees and moves the anchor to 95 + 5 % 2
		// = 96.
		mouseX = e.getX() + (mouseX-e.getX())%2;
		mouseY = e.getY() + (mouseY-e.getY())%2;
		calcCameraPosition();
		this.repaint();
	}

	public void mouseEntered(MouseEvent arg0) { }
	public void mouseExited(MouseEvent arg0) { }
	public void mouseMoved(MouseEvent arg0) { }

	public void mousePressed(MouseEvent e) {
		mouseX = e.getX();
		mouseY = e.getY();

	}
	public void mouseReleased(MouseEvent arg0) { }


    /**
     * Implémentation de l'interface Observer.
     */
	public void update(Observable o, Object arg) {
		this.repaint();
	}
}
