/*
 * Cartesian product node whose signature requires the operands' attribute sets to be disjoint.
 */
package uk.ac.ed.pguaglia.real.lang;

import java.util.Collections;
import java.util.Set;

import uk.ac.ed.pguaglia.real.db.*;

public class Product extends BinaryOperation {

	public Product(Expression left, Expression right) {
		super(left, right, Type.PRODUCT);
	}

	@Override
	public Set<String> signature(Schema schema) throws SchemaException {
		Set<String> attrLeft = leftOperand.signature(schema);
		Set<String> attrRight = rightOperand.signature(schema);
		if (Collections.disjoint(attrLeft, attrRight)) {
			// The left set is returned merged with the right one, e.g. {A, B} and {C} give {A, B,
			// C}.
			attrLeft.addAll(attrRight);
			return attrLeft;
		}
		else throw new SchemaException("Operands of " + this + " share an attribute");
	}
}
