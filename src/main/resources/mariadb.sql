create table if not exists test426(
    id bigint auto_increment not null primary key,
    name VARCHAR(1024) not null,
    time timestamp not null default now()
) engine=Aria TRANSACTIONAL=0 PAGE_CHECKSUM=0 TABLE_CHECKSUM=0 ROW_FORMAT=FIXED;
