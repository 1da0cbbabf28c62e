/*
 * Builds the MyBatis wiring for one data source: a mapper scanner that binds the interfaces in a
 * package to a session-factory bean chosen by name, and a mybatis-plus session factory loaded with
 * the mapper XML files a resource pattern finds. The two are linked only by the bean name the
 * caller passes to the scanner.
 */
package jchanghong.database

import com.baomidou.mybatisplus.extension.spring.MybatisSqlSessionFactoryBean
import org.apache.ibatis.session.SqlSessionFactory
import org.mybatis.spring.mapper.MapperScannerConfigurer
import org.springframework.core.io.Resource
import org.springframework.core.io.support.PathMatchingResourcePatternResolver
import java.io.FileNotFoundException
import javax.sql.DataSource

object DBHelper {
    fun newMapperScannerConfigurer(basePackage: String, sqlSessionFactoryBeanName: String) =
        MapperScannerConfigurer().apply {
            setBasePackage(basePackage)
            setSqlSessionFactoryBeanName(sqlSessionFactoryBeanName)
        }

    /** A mybatis-plus session factory over [dataSource]; [typeAliasesPackage] is applied when set. */
    fun getMybatisSqlSessionFactory(dataSource: DataSource, typeAliasesPackage: String?, mapperLocations: String): SqlSessionFactory =
        MybatisSqlSessionFactoryBean().apply {
            setDataSource(dataSource)
            typeAliasesPackage?.let { setTypeAliasesPackage(it) }
            // A pattern whose folder is missing matches no file.
            setMapperLocations(*try {
                PathMatchingResourcePatternResolver().getResources(mapperLocations)
            } catch (e: FileNotFoundException) {
                arrayOf<Resource>()
            })
        }.getObject()!!
}
