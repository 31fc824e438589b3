package uk.ac.ed.pguaglia.real.lang;

/**
 * Binary expression node for union, tagged with the UNION type.
 */
public class Union extends BinaryOperation {

	public Union(Expression left, Expression right) {
		super(left, right, Type.UNION);
	}
}
