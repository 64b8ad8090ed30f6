/*
 * Text column value with type "varchar(size)". Because the type contains "varchar",
 * QueryMaker.insert quotes and escapes the value; size 0 gives "varchar(0)".
 */
package mysql;

public class StringField extends Field {

    public StringField(String name, String value, int size) {
        setSize(size);
        setName(name);
        setValue(value);
        setType("varchar(" + size + ")");
    }

    public StringField(HeaderField headerField, String value) {
        setName(headerField.getName());
        setSize(headerField.getSize());
        setValue(value);
        setType("varchar(" + size + ")");
    }

    @Override
    public boolean isValid() {
        return true;
    }

}
