/*
 * Comparison operators that Condition writes as =, >=, <=, < and >.
 */
package mysql;

public enum ConditionType {
        EQUALS,
        GREATER_OR_EQUALS,
        LESS_OR_EQUALS,
        LESS,
        GREATER
    }
