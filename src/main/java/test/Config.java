/*
 * Wires MyBatis into Spring: DBHelper builds a mapper scanner for test.dao bound to the db1
 * factory, which reads hutool's default data source and testmapper1 XML mappers, and the template
 * wraps that factory.
 */
package test;

import cn.hutool.db.DbUtil;

import jchanghong.database.DBHelper;

import org.apache.ibatis.session.SqlSessionFactory;
import org.mybatis.spring.SqlSessionTemplate;
import org.mybatis.spring.mapper.MapperScannerConfigurer;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Primary;

@Configuration
public class Config {
    @Bean("scan1")
    @Primary
    public static MapperScannerConfigurer mapperScannerConfigurer() {
        return DBHelper.INSTANCE.newMapperScannerConfigurer("test.dao", "db1");
    }

    @Bean("db1")
    @Primary
    public static SqlSessionFactory sqlSessionFactory() {
        return DBHelper.INSTANCE.getMybatisSqlSessionFactory(DbUtil.getDs(), null, "classpath:testmapper1/*.xml");
    }

    @Bean
    public static SqlSessionTemplate sqlSessionTemplate(SqlSessionFactory db1) {
        return new SqlSessionTemplate(db1);
    }

}
