/*
 * Abstract node of a relational algebra expression tree, tagged with its operation type.
 * Subclasses render the tree, compute the attribute set, execute against a database, and list base
 * table names.
 */
package uk.ac.ed.pguaglia.real.lang;

import java.util.Set;

import uk.ac.ed.pguaglia.real.db.*;

public abstract class Expression {

	public enum Type {
		BASE, PRODUCT, UNION, DIFFERENCE, INTERSECTION;

		public String getConnective() {
			// The lowercased constant name serves as the printed operator, e.g. "difference".
			return name().toLowerCase();
		}
	}

	private final Type type;

	public Expression(Type type) {
		this.type = type;
	}

	public Type getType() {
		return type;
	}

	public abstract String toSyntaxTreeString(String prefix, Schema schema);

	public abstract Set<String> signature(Schema schema) throws SchemaException;

	public abstract Table execute(Database db, boolean bags) throws DatabaseException;

	public abstract Set<String> getBaseNames();
}
