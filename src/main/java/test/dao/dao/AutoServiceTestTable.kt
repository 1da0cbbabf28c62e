/*
 * Registers MyBatis-Plus's generic CRUD service for DOTestTable over AutoMapperTestTable as a
 * Spring bean.
 */
package test.dao.dao

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl
import org.springframework.stereotype.Service

@Service
class AutoServiceTestTable :
        ServiceImpl<AutoMapperTestTable, DOTestTable>()
