/*
 * Base type for one particle of a plugin. ParticleSystem calls generate once to pick a random
 * speed, lifetime and direction inside the emission cone, then calls update and updatePosition
 * once per frame. Subclasses supply drawing, the per-frame hook, an options panel and fresh copies
 * through getNewInstance.
 */
package Flop;

import gl4java.GLFunc;
import gl4java.GLUFunc;

import java.util.Random;

import javax.swing.JPanel;

/**
 *	Classe définissant une particule.
 *
 */
public abstract class Particle {
	protected int lifeTime = 10;
	protected int age;
	private int masse;
	protected float[] position;
	private float speed = 10;
	protected float[] direction;


	public Particle(){
		age = 0;
		position = new float[3];
		position[0] = 0;
		position[1] = 0;
		position[2] = 0;

		direction = new float[3];
		direction[0] = 0;
		direction[1] = 1;
		direction[2] = 0;
	}

	/**
	 * Turns direction into a velocity of length speed, with alpha the angle from +Y and beta the
	 * turn about Y, both in radians.
	 */
	public void calcDirection(double alpha, double beta){
		direction[0] = speed*(float)Math.sin(alpha)*(float)Math.cos(beta);
		direction[1] = speed*(float)Math.cos(alpha);
		direction[2] = speed*(float)Math.sin(alpha)*(float)Math.sin(beta);
	}

	public abstract void compute();

	public abstract void display(GLFunc gl, GLUFunc glu);

	public void generate(int alpha, float[] direction, int maxSpeed,
						 int maxLifeTime, Random random){

		if(maxSpeed != 0)
			speed = random.nextFloat() * maxSpeed;
		else
			speed = 0;
		if(maxLifeTime != 0)
			lifeTime = (int)(random.nextFloat() * maxLifeTime);
		else
			lifeTime = 0;

		// An alpha of 0 sends every particle along the axis. The remainder may be negative,
		// giving -(alpha-1) to alpha-1 degrees.
		this.calcDirection((alpha != 0 ? random.nextInt()%alpha : 0) * 2 * Math.PI / 360,
			(random.nextInt()%360) * 2 * Math.PI / 360);

		// Turns the spread from around +Y to around the emission direction, as the preview turns
		// its cone: about X by the direction's angle from +Y, then about Y.
		float sinAlpha = (float)Math.sqrt(direction[0]*direction[0] + direction[2]*direction[2]);
		// Here direction is the parameter, the unit emission axis, which hides the field: sinAlpha
		// is its horizontal length and direction[1] its cosine from +Y. For the axis (0, 1, 0),
		// sinAlpha is 0 and the fallbacks give sin 0 and cos 1, so the vector is left as it is.
		float sinBeta = (sinAlpha != 0 ? direction[0]/sinAlpha : 0);
		float cosBeta = (sinAlpha != 0 ? direction[2]/sinAlpha : 1);
		float x = this.direction[0];
		float y = this.direction[1]*direction[1] - this.direction[2]*sinAlpha;
		float z = this.direction[1]*sinAlpha + this.direction[2]*direction[1];
		this.direction[0] = x*cosBeta + z*sinBeta;
		this.direction[1] = y;
		this.direction[2] = z*cosBeta - x*sinBeta;

    	age = 0;

    	this.compute();

	}

	public int getAge(){
		return age;
	}

	public int getLifeTime(){
		return lifeTime;
	}

    public abstract Particle getNewInstance();

	public int getSpeed(){
		return (int)speed;
	}

	public void setAge(int age){
		this.age=age;
	}

	public void setLifeTime(int lifeTime){
		this.lifeTime=lifeTime;
	}

	public void setSpeed(int speed){
		this.speed=speed;
	}

	public abstract JPanel showOptions(ParticleSystem pss);

	public abstract void update();

	public void updatePosition(float gravity, boolean emis){
		// Position comes from age alone, not from steps summed: with direction y 5, gravity 0.5
		// and age 4, y = 20 - 0.25 * 16 = 16. On the call that fails the test, age still grows to
		// lifeTime + 1, which makes ParticleSystem skip the particle. With emis it restarts at age
		// 0, back near the origin.
		if(age++<lifeTime){
			position[0] = direction[0] * age;
			position[1] = direction[1] * age - 0.5f * gravity * age * age;
			position[2] = direction[2] * age;
		}else{
			if (emis){
				age = 0;
			}
		}
	}
}
