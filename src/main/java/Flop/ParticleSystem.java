/*
 * Holds the emission parameters and the particle list, and reports changes to observers. Each
 * parameter setter clears isPlaying and isComputed and marks the object changed without notifying;
 * callers such as the slider listeners notify afterwards. compute() then builds number particles
 * from the selected plugin prototype. After that, setPlaying(true) is accepted, and the frame
 * calls update() and display() once per frame until a non-looping run ends.
 */
package Flop;

import gl4java.GLFunc;
import gl4java.GLUFunc;

import java.util.Enumeration;
import java.util.Observable;
import java.util.Random;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 *	Classe définissant un ensemble de particule.
 *	
 */
public class ParticleSystem extends Observable{
	private int number = 0;
	private int lifeTime=50;
	private int age=0;
	private int speed=10;
	private int alpha=45,alphaCone=0,betaCone=0;
	private float[] direction;
	/**
	 * Gravity per frame, one tenth of the value given to setGravity.
	 */
	private float g=0;
	private Vector pList;
	private boolean isPlaying;
	private boolean isComputed;
	private boolean isLooping;
	private int indexPlugin;
	private Vector namePlugin;
	/**
	 * Prototype Particle objects: the one at indexPlugin makes every particle of compute through
	 * getNewInstance.
	 */
	private Vector instancePlugin;
	private Random random;
	private JFrame mainFrame;
   
    /** 
     * Constructeur par défaut.
     *
     *	 Appel la méthode de chargement de plugin.
     */
	public ParticleSystem(){

		direction = new float[3];
		direction[0] = 0;
		direction[1] = 1;
		direction[2] = 0;

		pList = new Vector();

		instancePlugin = new Vector();
		namePlugin = new Vector();
		indexPlugin = 0;

		isPlaying = false;
		isComputed = false;
		isLooping = false;

		random = new Random();

		ChargeurPlugins.chargePlugins("plugins",
			"Particle",instancePlugin,namePlugin);

		mainFrame = new JFrame();
	}
   

    /**
     *  Ajoute une particule au vector de particule.
     *
     *	 @param p la particule à ajouter.
     *	 @param i l'indice de la particule.
     */
	private void addParticle(Particle p, int i){
		// Slot i must already exist, which compute ensures with setSize, because
		// Vector.setElementAt throws for an index past the size.
		p.generate(alpha,direction,speed,lifeTime,random);
		pList.setElementAt(p,i);
	}
   

    /**
     *  Calcul la direction d'émission.
     */
	private void calcDirection(){
		// The angles are in degrees. The axis is the preview's arrow: +Y turned about X by
		// alphaCone, then about Y by betaCone.
		direction[0] = (float)Math.sin(alphaCone*2*Math.PI/360)
			* (float)Math.sin(betaCone*2*Math.PI/360);
		direction[1] = (float)Math.cos(alphaCone*2*Math.PI/360);
		direction[2] = (float)Math.sin(alphaCone*2*Math.PI/360)
			* (float)Math.cos(betaCone*2*Math.PI/360);
	}
   

    /**
     *  Appel le calcule de toutes les particules du vector 
     *	 auprès de leurs classe fille.
     */
	public void compute(){
		setChanged();
		notifyObservers(new String("Particle System Computing..."));
		// Playback is cleared here, so it must be started again with setPlaying after each
		// recompute.
		isPlaying = false;
		pList.clear();
		this.calcDirection();
		pList.setSize(number);
		for(int i=0;i<number;i++){
			this.addParticle(
			(((Particle)instancePlugin.elementAt(indexPlugin)).getNewInstance()),
			i);
		}
		setChanged();
		notifyObservers(new String("Particle System Computing...done."));
		isComputed = true;
	}
   

    /**
     *  Appel l'affichage de toutes les particules du vector 
     *	 auprès de leurs classe fille.
     *
     *	@param gl l'objet OpenGL,
     *	@param glu l'objet glu.
     */
	public void display(GLFunc gl, GLUFunc glu){
		// Draws only particles still within their lifetime, the same test update uses, so an
		// expired particle vanishes in a non-looping run.
		for(int i=0;i<number;i++){
			Particle p = ((Particle)pList.elementAt(i));
			if(p.getLifeTime()>=p.getAge()){
				p.display(gl,glu);
			}
		}
	}
 
	public int getAlpha(){
		return alpha;
	}

	public int getAlphaCone(){
		return alphaCone;
	}

	public int getBetaCone(){
		return betaCone;
	}
 
	/**
	 * Inverse of setGravity: setGravity(5) stores g = 0.5, which reads back as 5.
	 */
	public int getGravity(){
		return (int)(10*g);
	}
 
	public int getLifeTime(){
		return lifeTime;
	}
 
	public boolean getLooping(){
		return isLooping;
	}
 
	public JFrame getMainFrame(){
		return mainFrame;
	}
 
 
	public Enumeration getNamePluginsElements(){
		return namePlugin.elements();
	}
 
	public int getNumber(){
		return number;
	}
 
	public int getSpeed(){
		return speed;
	}
 
	public int getType(){
		return indexPlugin;
	}
 
 
	/**
	 * Marks the object changed without notifying, so observers hear of it only at the next
	 * notifyObservers call.
	 */
	public void incAge(){
		age++;
		setChanged();
	}
   

    /**
     *  Initialisation.
     */
	public void init(){
		// Restores the field defaults and drops the particles. isLooping, the plugins and
		// mainFrame are kept, and observers are not notified.
		number=0;
		lifeTime=50;
		age=0;
		speed=10;
		alpha=45;
		alphaCone=0;
		betaCone=0;
		g=0;

		direction[0] = 0;
		direction[1] = 1;
		direction[2] = 0;

		indexPlugin = 0;
		pList.clear();
		isPlaying = false;
		isComputed = false;
	}
 
	public boolean isComputed(){
		return isComputed;
	}
 
	public boolean isPlaying(){
		return isPlaying;
	}

	/**
	 * Gives every particle the same age. pList must hold number particles, as it does after
	 * compute.
	 */
	public void setAge( int _age){
		age = _age;
		for ( int i=0; i < number; i++){
			Particle p = ((Particle)pList.elementAt(i));
			p.setAge(age);
			pList.setElementAt(p,i);
		}
		setChanged();
	}

	public void setAlpha( int alpha){
		this.alpha = alpha;
		isPlaying = false;
		isComputed = false;
		setChanged();
	}

	public void setAlphaCone( int _alphaCone){
		alphaCone = _alphaCone;
		isPlaying = false;
		isComputed = false;
		setChanged();
	}

	public void setBetaCone( int _betaCone){
		betaCone = _betaCone;
		isPlaying = false;
		isComputed = false;
		setChanged();
	}
 
	/**
	 * Sets isPlaying directly, without the isComputed check that setPlaying makes.
	 */
	public void setComputed( boolean computed){
		setChanged();
		if ( computed){
			notifyObservers(new String("Playing..."));
		} else{
			notifyObservers(new String("Stopped..."));
		}
		isPlaying = computed;
	}

 
	public void setGravity( int gravity){
		g = gravity*0.1f;
		isPlaying = false;
		isComputed = false;
		setChanged();
	}

 
	public void setLifeTime( int _lifeTime){
		lifeTime = _lifeTime;
		isPlaying = false;
		isComputed = false;
		setChanged();
	}

 
	public void setLooping( boolean _isLooping){
		isLooping = _isLooping;
	}

 
	public void setMainFrame( JFrame jf){
		mainFrame = jf;
	}

 
    public void setNumber( int number){
		this.number = number;
		isPlaying = false;
		isComputed = false;
		setChanged();
    }
 
    /**
     *  Définit l'état (lecture/arrêt) du systéme de particule.
     *
     *	@param newIsPlaying Lecture ou non.
     */
	public void setPlaying( boolean newIsPlaying){
		setChanged();
		if ( isComputed){
			if ( newIsPlaying){
				notifyObservers(new String("Playing..."));
			} else{
				notifyObservers(new String("Stopped..."));
			}
			isPlaying = newIsPlaying;
		}
		else{
			notifyObservers( new String("Can't play a non-computed System..."));
		}
	}
 
	public void setSpeed( int speed){
		this.speed=speed;
		isPlaying = false;
		isComputed = false;
		setChanged();
	}

	public void setType(int indexPlugin){
		this.indexPlugin=indexPlugin;
		isPlaying = false;
		isComputed = false;
		setChanged();
	}

	public JPanel showCurrentParticleOptions(){
		return ((Particle)instancePlugin.elementAt(indexPlugin)).showOptions(this);
	}
   

    /**
     *  Met à jour toutes les particules du vector 
     *	 auprès de leurs classe fille.
     */
	public void update(){
		// In looping mode the system age does not advance, so playback runs until it is stopped.
		// Each particle restarts through updatePosition when its lifetime ends.
		if(isLooping){
			for(int i=0;i<number;i++){
				Particle p = ((Particle)pList.elementAt(i));
				p.update();
				p.updatePosition(g,isLooping);
				pList.setElementAt(p,i);
			}
		}
		else{
			// Steps while age runs from 0 to lifeTime: with lifeTime 50 that is 51 stepped frames,
			// and the 52nd call stops playback and resets age for the next run. generate draws
			// each particle lifetime below this bound.
			if(age++<=lifeTime){
				for(int i=0;i<number;i++){
					Particle p = ((Particle)pList.elementAt(i));
					if(p.getLifeTime()>=p.getAge()){
						p.update();
						p.updatePosition(g,isLooping);
						pList.setElementAt(p,i);
					}
				}
			}
			else{
				// setPlaying(false) notifies "Stopped...", and the frame, seeing isPlaying false,
				// requests no further frames.
				this.setPlaying(false);
				age = 0;
			}
		}
	}
}
