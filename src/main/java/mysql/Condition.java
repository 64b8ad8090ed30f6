/*
 * Holds one comparison for a WHERE clause: a key, a value, an operator and a force flag. The text
 * "key op value" is built once in the constructor, and with no setters it stays in step with the
 * fields. toString appends "(OR)" when force is true and "(AND)" otherwise.
 */
package mysql;

public class Condition {

    private String key;
    private String value;
    private String conditionString;

    private ConditionType conditionType;

    private boolean force;

    // AND KEY VALUE CONDITION
    // OR KEY VALUE CONDITION

    public Condition(String key, String value, ConditionType conditionType, boolean force) {
        this.key = key;
        this.value = value;
        this.conditionType = conditionType;
        this.force = force;
        this.conditionString = createCondition();
    }

    /**
     * Key and value are joined as given, without quoting; e.g. key "cycle", value "5" and GREATER
     * give "cycle > 5". Each of the five ConditionType constants has a case.
     */
    private String createCondition() {
        String condition = "";

        condition += getKey();

        switch (getConditionType()) {
            case EQUALS:
                condition += " = ";
                break;
            case GREATER:
                condition += " > ";
                break;
            case GREATER_OR_EQUALS:
                condition += " >= ";
                break;
            case LESS:
                condition += " < ";
                break;
            case LESS_OR_EQUALS:
                condition += " <= ";
                break;
        }

        condition += getValue();

        return condition;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public ConditionType getConditionType() {
        return conditionType;
    }

    public String getConditionString() {
        return conditionString;
    }

    @Override
    public String toString() {
        return this.conditionString + "(" + (isForce() ? "OR" : "AND") + ")";
    }

    public boolean isForce() {
        return force;
    }
}
