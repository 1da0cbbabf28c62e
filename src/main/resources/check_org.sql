create table if not exists check_org(
    org_name   varchar,
    dburl      varchar,
    dbuser     varchar,
    dbpassword varchar
);
