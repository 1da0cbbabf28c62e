/*
 * Adds a hand-written batch insert for test_table to the standard MyBatis-Plus mapper for
 * DOTestTable.
 */
package test.dao.dao

import com.baomidou.mybatisplus.core.mapper.BaseMapper
import org.apache.ibatis.annotations.Update

interface AutoMapperTestTable : BaseMapper<DOTestTable> {

    /**批量插入用mybatis的foreach来写
     */
    @Update("""
                   <script>
INSERT INTO test_table ( a_int,a_decimal,a_varchar,a_text,a_byte,a_time,a_date,a_boolean,a_uuid,a_json
   )
   VALUES
   <foreach collection="list" separator="," item="a">
   ( #{a.aInt  },#{a.aDecimal  },#{a.aVarchar  },#{a.aText  },#{a.aByte  },#{a.aTime  },#{a.aDate  },#{a.aBoolean  },#{a.aUuid ,jdbcType = OTHER,typeHandler = jchanghong.autoconfig.db.mybatis.PGJsonTypeHandler },#{a.aJson ,jdbcType = OTHER,typeHandler = jchanghong.autoconfig.db.mybatis.PGJsonTypeHandler }
   )
   </foreach>
   on conflict do nothing
   </script>
               """)
    /**
     * Builds one multi-row INSERT from the list, one VALUES tuple per element through the foreach.
     * id is not in the column list, so the database supplies it. a_uuid and a_json bind through
     * PGJsonTypeHandler as JdbcType OTHER, and rows that conflict are skipped by on conflict do
     * nothing.
     */
    fun mybatisInsertBatchPG(list: Collection<DOTestTable>)

}
