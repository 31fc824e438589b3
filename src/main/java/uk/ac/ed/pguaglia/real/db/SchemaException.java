/*
 * Signals a schema error in an expression; noSameAttributes builds its message from the
 * expression's text alone.
 */
package uk.ac.ed.pguaglia.real.db;

import uk.ac.ed.pguaglia.real.lang.Expression;

public class SchemaException extends DatabaseException {

	public SchemaException(String message) {
		super(message);
	}

	public static SchemaException noSameAttributes(Expression expr, Schema schema) {
		return new SchemaException("Operands of " + expr + " have different attributes");
	}
}
