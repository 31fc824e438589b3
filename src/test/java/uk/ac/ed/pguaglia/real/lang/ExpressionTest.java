/*
 * Builds tables R, S and T, then checks the rendering, base names and bag and set results of
 * expressions over them, plus schema errors.
 */
package uk.ac.ed.pguaglia.real.lang;

import static org.junit.Assert.*;

import java.util.List;

import org.junit.Test;

import uk.ac.ed.pguaglia.real.db.*;

public class ExpressionTest {

	@Test
	public void jobs() throws Exception {
		Database db = new Database();
		db.addTable("R", new Table(List.of("A", "B"), List.of(List.of("1", "2"), List.of("1", "2"), List.of("3", "4"))));
		db.addTable("S", new Table(List.of("B", "A"), List.of(List.of("2", "1"))));
		db.addTable("T", new Table(List.of("C"), List.of(List.of("7"))));
		Expression r = new BaseExpression("R"), s = new BaseExpression("S"), t = new BaseExpression("T");
		Expression e = new Product(new Difference(r, s), t);
		assertEquals("( R difference S ) product T", e.toString());
		assertEquals("product\n |\n +--- difference\n |     |\n |     +--- R\n |     |\n |     +--- S\n |    \n +--- T\n",
				e.toSyntaxTreeString("", db.schema()));
		assertEquals("[R, S, T]", e.getBaseNames().toString());
		// In bag mode, R minus S removes one [1, 2] copy, because S's row [2, 1] is reordered to
		// A, B first. That leaves [1, 2] and [3, 4], and each is paired with T's [7].
		assertEquals("[A, B, C] [[1, 2, 7], [3, 4, 7]]", e.execute(db, true).toString());
		// In set mode R is deduplicated first, so its single [1, 2] row is removed entirely.
		assertEquals("[A, B, C] [[3, 4, 7]]", e.execute(db, false).toString());
		// S's row is reordered to R's attribute order before it is appended.
		assertEquals("[A, B] [[1, 2], [1, 2], [3, 4], [1, 2]]", new Union(r, s).execute(db, true).toString());
		assertEquals("[A, B] [[1, 2], [3, 4]]", new Union(r, s).execute(db, false).toString());
		assertEquals("[A, B] [[1, 2]]", new Intersection(r, s).execute(db, true).toString());
		assertThrows(SchemaException.class, () -> new Union(r, t).execute(db, true));
		// R and S share attributes A and B, so the product's signature fails.
		assertThrows(SchemaException.class, () -> new Product(r, s).signature(db.schema()));
	}
}
