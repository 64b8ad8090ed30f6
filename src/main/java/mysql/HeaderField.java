/*
 * Describes one table column. The spec "message:varchar.255" parses to name message, type varchar,
 * size 255. A spec such as "flag:boolean" gets size 0, which QueryMaker writes without a length.
 */
package mysql;

public class HeaderField extends Field {

    public HeaderField(String fieldKey) {
        //name:varchar.255 / name:int.10 / name:boolean

        String[] attArr = fieldKey.split(":");

        String name = attArr[0];

        String type;
        int size;

        // A key without a colon throws ArrayIndexOutOfBoundsException here; a non-numeric size
        // throws NumberFormatException.
        if (attArr[1].contains(".")) {
            String[] typeArr = attArr[1].split("\\.");
            type = typeArr[0];
            size = Integer.parseInt(typeArr[1]);
        } else {
            type = attArr[1];
            size = 0;
        }

        initialize(name, type, size);

    }

    public HeaderField(String name, String type, int size) {
        initialize(name, type, size);
    }

    private void initialize(String name, String type, int size) {
        setName(name);
        setType(type);
        setSize(size);
    }

    @Override
    public boolean isValid() {
        return true;
    }

}
