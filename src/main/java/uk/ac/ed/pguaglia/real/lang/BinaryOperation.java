/*
 * Combines two sub-expressions under one operator type (product, union, difference or
 * intersection) and turns them into infix text, an indented syntax-tree drawing, a checked
 * attribute set and an evaluated table. The type passed to the constructor picks both the printed
 * connective and the table operation. The execute method first calls signature, which requires
 * both operands to have the same attribute set. It then evaluates the left operand, then the
 * right, and combines the two results.
 */
package uk.ac.ed.pguaglia.real.lang;

import java.util.Set;

import uk.ac.ed.pguaglia.real.db.Database;
import uk.ac.ed.pguaglia.real.db.DatabaseException;
import uk.ac.ed.pguaglia.real.db.Schema;
import uk.ac.ed.pguaglia.real.db.SchemaException;
import uk.ac.ed.pguaglia.real.db.Table;

public abstract class BinaryOperation extends Expression {
	
	protected Expression leftOperand;
	protected Expression rightOperand;
	
	public Expression getLeftOperand() {
		return leftOperand;
	}


	public Expression getRightOperand() {
		return rightOperand;
	}


	public BinaryOperation(Expression left, Expression right, Type type) {
		super(type);
		leftOperand = left;
		rightOperand = right;
	}


	@Override
	public String toString() {
		return String.format("%s %s %s",
				parenthesize(leftOperand),
				getType().getConnective(),
				parenthesize(rightOperand));
	}

	
	private String parenthesize(Expression expr) {
		String text = expr.toString();
		// Only operands that are themselves binary operations get wrapped. So a left operand of
		// type UNION prints as "( ... )" before the connective, while other operands print bare.
		switch (expr.getType()) {
		case PRODUCT: case UNION: case DIFFERENCE: case INTERSECTION:
			return String.format("( %s )", text);
		default:
			return text;
		}
	}


	@Override
	public String toSyntaxTreeString(String prefix, Schema schema) {
		String tree = "%1$s\n"
				+ "%2$s |\n"
				+ "%2$s +--- %3$s\n"
				+ "%2$s +--- %4$s";
		String connective = getType().getConnective();
		String leftTree = null;
		// A base operand that is a table, or any base operand when there is no schema to check
		// against, is drawn flush on its own line. A " |" line is added after it so the bar
		// continues down to the right branch.
		if (leftOperand.getType() == Type.BASE && (schema == null || ((BaseExpression)leftOperand).isTable(schema))) {
			leftTree = leftOperand.toSyntaxTreeString("", schema);
			leftTree = new StringBuilder()
					.append(leftTree).append("\n")
					.append(prefix).append(" |").toString();
		}
		else {
			leftTree = leftOperand.toSyntaxTreeString(prefix + " |    ", schema);
		}
		String rightTree = null;
		if (rightOperand.getType() == Type.BASE && (schema == null || ((BaseExpression)rightOperand).isTable(schema))) {
			rightTree = rightOperand.toSyntaxTreeString("", schema);
			rightTree = new StringBuilder()
					.append(rightTree).append("\n")
					.append(prefix).toString();
		}
		else {
			rightTree = rightOperand.toSyntaxTreeString(prefix + "      ", schema);
		}
		return String.format(tree, connective, prefix, leftTree, rightTree);
	}

	@Override
	public Set<String> signature(Schema schema) throws SchemaException {
		Set<String> attrLeft = leftOperand.signature(schema);
		Set<String> attrRight = rightOperand.signature(schema);
		// Sets are compared by mutual containment, so attribute order does not matter. The left
		// operand's set is returned.
		if (attrLeft.containsAll(attrRight) && attrRight.containsAll(attrLeft)) {
			return attrLeft;
		}
		else throw SchemaException.noSameAttributes(this, schema);
	}

	@Override
	public Table execute(Database db, boolean bags) throws DatabaseException {
		// check that the signature of the expression is defined
		signature(db.schema());
		// evaluate the two operands
		Table leftTable = leftOperand.execute(db, bags);
		Table rightTable = rightOperand.execute(db, bags);
		// apply the appropriate operator
		switch (getType()) {
		case PRODUCT:
			return Table.product(leftTable, rightTable);
		case UNION:
			// Union keeps duplicates only in bag mode. In set mode it removes them with distinct.
			return bags ?
					Table.unionAll(leftTable, rightTable) :
						Table.unionAll(leftTable, rightTable).distinct();
		case DIFFERENCE:
			return leftTable.exceptAll(rightTable);
		case INTERSECTION:
			return Table.intersectAll(leftTable,rightTable);
		default:
			throw new RuntimeException(); // cannot happen
		}
	}


	@Override
	public Set<String> getBaseNames() {
		// The right operand's base names are added into the set returned by the left operand.
		Set<String> base = leftOperand.getBaseNames();
		base.addAll(rightOperand.getBaseNames());
		return base;
	}

}
