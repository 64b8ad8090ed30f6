-- Stand-in for the simulation teams' agents, which write total_civilian_log while a
-- simulation runs; nothing in this project creates it. A few cycles for teams mrl, sos and
-- zju on map eindhoven1, for XMLExportLauncher to read. setup-db.sh loads it afresh.
DROP TABLE IF EXISTS `total_civilian_log`;
CREATE TABLE `total_civilian_log` (
    `team` VARCHAR(5),
    `map` VARCHAR(15),
    `cycle` MEDIUMINT(8),
    `in_building` MEDIUMINT(8),
    `buried` MEDIUMINT(8),
    `healthy` MEDIUMINT(8),
    `undefined_position` MEDIUMINT(8),
    `total` MEDIUMINT(8)
) ENGINE = InnoDB;
INSERT INTO `total_civilian_log` VALUES
    ('mrl', 'eindhoven1', 1, 40, 30, 20, 10, 100),
    ('mrl', 'eindhoven1', 2, 38, 28, 24, 10, 100),
    ('mrl', 'eindhoven1', 3, 35, 25, 31, 9, 100),
    ('sos', 'eindhoven1', 1, 40, 30, 20, 10, 100),
    ('sos', 'eindhoven1', 2, 39, 27, 25, 9, 100),
    ('sos', 'eindhoven1', 3, 36, 24, 32, 8, 100),
    ('zju', 'eindhoven1', 1, 40, 30, 20, 10, 100),
    ('zju', 'eindhoven1', 2, 37, 29, 23, 11, 100),
    ('zju', 'eindhoven1', 3, 33, 26, 33, 8, 100);
