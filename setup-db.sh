#!/usr/bin/env bash
# Installs and starts MariaDB, gives root@localhost the password of Base.Config, creates
# database RescueSim and loads stubs/total_civilian_log.sql. Running it twice is harmless.
set -e
cd "$(dirname "$0")"
SUDO=""
[ "$(id -u)" -eq 0 ] || SUDO="sudo"
if [ ! -x /usr/sbin/mariadbd ]; then
    $SUDO apt-get update
    DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y mariadb-server
fi
$SUDO service mariadb start
$SUDO mariadb -u root <<'SQL'
ALTER USER 'root'@'localhost' IDENTIFIED VIA unix_socket OR mysql_native_password USING PASSWORD('YOUR_DB_PASSWORD');
CREATE DATABASE IF NOT EXISTS RescueSim;
SQL
$SUDO mariadb -u root RescueSim < stubs/total_civilian_log.sql
