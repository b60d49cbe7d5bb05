/*
 * A message that carries an action name plus at most one payload: each constructor sets the action
 * and one of a boolean, a string or an int. The fields a constructor skips stay false, null or 0
 * until a setter fills them.
 */
package com.talvelor.appslocker.model;

public class Event {
	
	private boolean booleanExtras;
	private String actionName;
	private String extras;
	private int intExtras;

	public Event(String action) {
		this.actionName = action;
	}

	public Event(String actionName, boolean booleanExtras) {
		this.actionName = actionName;
		this.booleanExtras = booleanExtras;
	}

	public Event(String actionName, String extras) {
		this.actionName = actionName;
		this.extras = extras;
	}

	public Event(String actionName, int extras) {
		this.actionName = actionName;
		this.intExtras = extras;
	}

	public String getAction() {
		return actionName;
	}

	public String getExtras() {
		return extras;
	}

	public int getIntExtras() {
		return intExtras;
	}

	public boolean isBooleanExtras() {
		return booleanExtras;
	}

	public void setBooleanExtras(boolean booleanExtras) {
		this.booleanExtras = booleanExtras;
	}

	public void setExtras(String extras) {
		this.extras = extras;
	}

	public void setIntExtras(int intExtras) {
		this.intExtras = intExtras;
	}
}
