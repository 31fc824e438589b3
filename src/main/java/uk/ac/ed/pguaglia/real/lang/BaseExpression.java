/*
 * Leaf expression naming a stored table. Its signature is the set of that table's attributes, and
 * executing it returns the table, deduplicated unless bag semantics is requested.
 */
package uk.ac.ed.pguaglia.real.lang;

import java.util.HashSet;
import java.util.Set;

import uk.ac.ed.pguaglia.real.db.*;

public class BaseExpression extends Expression {

	private final String name;

	public BaseExpression(String name) {
		super(Type.BASE);
		this.name = name;
	}

	public boolean isTable(Schema schema) {
		return schema.getAttributes(name) != null;
	}

	@Override
	public String toString() {
		return name;
	}

	@Override
	public String toSyntaxTreeString(String prefix, Schema schema) {
		return name;
	}

	@Override
	public Set<String> signature(Schema schema) throws SchemaException {
		if (isTable(schema)) {
			return new HashSet<>(schema.getAttributes(name));
		}
		else throw new SchemaException("Undefined table " + name);
	}

	@Override
	public Table execute(Database db, boolean bags) throws DatabaseException {
		// Called for its exception: an undefined name fails with SchemaException before the
		// lookup.
		signature(db.schema());
		Table table = db.getTable(name);
		// With bags true, the stored table itself is returned, duplicates included.
		return bags ? table : table.distinct();
	}

	@Override
	public Set<String> getBaseNames() {
		return new HashSet<>(Set.of(name));
	}
}
