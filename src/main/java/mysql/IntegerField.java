/*
 * Integer column value whose type is "int(size)", e.g. size 10 gives "int(10)". Since that type
 * lacks "varchar", QueryMaker.insert writes the value unquoted.
 */
package mysql;

public class IntegerField extends Field {

    public IntegerField(String name, int value, int size) {
        setSize(size);
        setName(name);
        setValue(value);
        setType("int(" + size + ")");
    }

    public IntegerField(HeaderField headerField, int value) {
        setName(headerField.getName());
        setSize(headerField.getSize());
        setValue(value);
        setType("int(" + size + ")");
    }

    // Stores the number in its string form
    public void setValue(int value) {

        super.setValue(String.valueOf(value));
    }

    @Override
    public boolean isValid() {
        return true;
    }

}
