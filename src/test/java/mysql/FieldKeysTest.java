/*
 * Checks three small rules of the mysql model. A HeaderField key splits into name, type and size,
 * and a Table accepts a Row only when its field count matches the headers. A Condition prints its
 * join in parentheses after the comparison.
 */
package mysql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class FieldKeysTest {

    @Test
    public void keyGivesNameTypeAndSize() {
        // A key has the form name:type.size, and the part after the dot becomes the size.
        HeaderField sized = new HeaderField("agent_id:int.10");
        assertEquals("agent_id", sized.getName());
        assertEquals("int", sized.getType());
        assertEquals(10, sized.getSize());

        // Without a dot the size stays 0, and a key without a colon throws because there is no
        // type part to read.
        HeaderField unsized = new HeaderField("alive:boolean");
        assertEquals("boolean", unsized.getType());
        assertEquals(0, unsized.getSize());

        assertThrows(ArrayIndexOutOfBoundsException.class, () -> new HeaderField("alive"));
    }

    @Test
    public void tableRefusesRowWhoseFieldCountDiffersFromHeaders() {
        List<HeaderField> headers = new ArrayList<>();
        headers.add(new HeaderField("cycle:int.10"));
        headers.add(new HeaderField("team:varchar.5"));
        Table table = new Table("t", headers);

        Row shortRow = new Row();
        shortRow.addField(new IntegerField("cycle", 1, 10));
        assertThrows(IllegalArgumentException.class, () -> table.add(shortRow));

        shortRow.addField(new StringField("team", "mrl", 5));
        // The same Row object, now holding two fields, is accepted.
        table.add(shortRow);
        assertEquals(1, table.getRows().size());
    }

    @Test
    public void conditionStringNamesItsJoin() {
        assertEquals("cycle >= 3(OR)", new Condition("cycle", "3", ConditionType.GREATER_OR_EQUALS, true).toString());
        assertEquals("cycle < 3(AND)", new Condition("cycle", "3", ConditionType.LESS, false).toString());
    }
}
