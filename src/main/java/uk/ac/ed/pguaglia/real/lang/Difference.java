/*
 * Binary expression node for difference, tagged with the DIFFERENCE type.
 */
package uk.ac.ed.pguaglia.real.lang;

public class Difference extends BinaryOperation {

	public Difference(Expression left, Expression right) {
		super(left, right, Type.DIFFERENCE);
	}
}
