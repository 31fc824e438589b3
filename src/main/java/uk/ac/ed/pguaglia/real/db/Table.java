/*
 * Holds rows of string values under an ordered attribute list and implements bag operations on
 * them. Union, difference and intersection first align the second table's columns to the first
 * table's attribute order through rowsIn, so each result keeps the left attribute order.
 */
package uk.ac.ed.pguaglia.real.db;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class Table {

	private final List<String> attributes;
	private final List<List<String>> rows;

	public Table(List<String> attributes, List<List<String>> rows) {
		this.attributes = attributes;
		this.rows = rows;
	}

	public List<String> getAttributes() {
		return attributes;
	}

	/**
	 * Reorders each row into the given attribute order by looking up each attribute's position in
	 * this table; e.g. attributes [B, A], row [2, 1] and order [A, B] give [1, 2].
	 */
	private List<List<String>> rowsIn(List<String> order) {
		return rows.stream().map(row -> order.stream().map(attr -> row.get(attributes.indexOf(attr))).toList()).toList();
	}

	public static Table product(Table left, Table right) {
		List<String> attributes = new ArrayList<>(left.attributes);
		attributes.addAll(right.attributes);
		List<List<String>> rows = new ArrayList<>();
		for (List<String> leftRow : left.rows) {
			for (List<String> rightRow : right.rows) {
				List<String> row = new ArrayList<>(leftRow);
				row.addAll(rightRow);
				rows.add(row);
			}
		}
		return new Table(attributes, rows);
	}

	public static Table unionAll(Table left, Table right) {
		List<List<String>> rows = new ArrayList<>(left.rows);
		rows.addAll(right.rowsIn(left.attributes));
		return new Table(left.attributes, rows);
	}

	public Table exceptAll(Table other) {
		List<List<String>> rows = new ArrayList<>(this.rows);
		for (List<String> row : other.rowsIn(attributes)) {
			// List.remove drops only the first equal row, so each row of other cancels one copy,
			// which gives bag difference.
			rows.remove(row);
		}
		return new Table(attributes, rows);
	}

	public static Table intersectAll(Table left, Table right) {
		// Removing the bag difference leaves each row as many times as the smaller of its two
		// counts.
		return left.exceptAll(left.exceptAll(right));
	}

	public Table distinct() {
		return new Table(attributes, new ArrayList<>(new LinkedHashSet<>(rows)));
	}

	@Override
	public String toString() {
		return attributes + " " + rows;
	}
}
