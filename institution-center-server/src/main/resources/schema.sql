-- institutionCenter schema (MariaDB). Applied at start (spring.sql.init); every statement is idempotent.

CREATE TABLE IF NOT EXISTS institution_audit (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    `audit_status` VARCHAR(255),
    `audit_type` INT,
    `auditer_type` VARCHAR(255),
    `auditer_id` VARCHAR(255),
    `auditer_name` VARCHAR(255),
    `source_code` VARCHAR(255),
    `source_name` VARCHAR(255),
    `remark` VARCHAR(255),
    `check_time` DATETIME,
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    `is_delete` VARCHAR(8) NOT NULL DEFAULT 'no'
);

CREATE TABLE IF NOT EXISTS institution_channle_relation (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    `institution_id` BIGINT,
    `application_code` VARCHAR(255),
    `application_name` VARCHAR(255),
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    `is_delete` VARCHAR(8) NOT NULL DEFAULT 'no'
);

CREATE TABLE IF NOT EXISTS institution_conf_dict (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    `institution_code` VARCHAR(255),
    `application_code` VARCHAR(255),
    `is_use_plat_dict` INT,
    `dic_type` VARCHAR(255),
    `create_by` VARCHAR(255),
    `update_by` VARCHAR(255),
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    `is_delete` VARCHAR(8) NOT NULL DEFAULT 'no'
);

CREATE TABLE IF NOT EXISTS institution_department (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    `institution_id` BIGINT,
    `parent_id` BIGINT,
    `department_code` VARCHAR(255),
    `department_name` VARCHAR(255),
    `department_level` VARCHAR(255),
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    `is_delete` VARCHAR(8) NOT NULL DEFAULT 'no'
);

CREATE TABLE IF NOT EXISTS institution_department_audit (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    `institution_id` BIGINT,
    `parent_id` BIGINT,
    `department_code` VARCHAR(255),
    `department_name` VARCHAR(255),
    `department_level` VARCHAR(255),
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    `is_delete` VARCHAR(8) NOT NULL DEFAULT 'no'
);

CREATE TABLE IF NOT EXISTS institution_honor (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    `institution_id` BIGINT,
    `honor_word_type` INT,
    `honor_word` VARCHAR(255),
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    `is_delete` VARCHAR(8) NOT NULL DEFAULT 'no'
);

CREATE TABLE IF NOT EXISTS institution_honor_audit (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    `institution_id` BIGINT,
    `honor_word_type` INT,
    `honor_word` VARCHAR(255),
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    `is_delete` VARCHAR(8) NOT NULL DEFAULT 'no'
);

CREATE TABLE IF NOT EXISTS institution_info (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    `institution_code` VARCHAR(255),
    `institution_name` VARCHAR(255),
    `institution_nick_name` VARCHAR(255),
    `service_licence_no` VARCHAR(255),
    `social_no` VARCHAR(255),
    `institution_type_code` VARCHAR(255),
    `hospital_type_code` VARCHAR(255),
    `hospital_level_code` VARCHAR(255),
    `from_type_code` VARCHAR(255),
    `servicer_type_code` VARCHAR(255),
    `institution_way_code` VARCHAR(255),
    `relation_type_code` VARCHAR(255),
    `is_share_hosptial` INT,
    `is_net_hosptial` INT,
    `is_share_shop` INT,
    `business_license_pic` TEXT,
    `net_hospital_license_pic` TEXT,
    `practice_lincense_pic` TEXT,
    `other_lincese_pic` TEXT,
    `institution_describe` TEXT,
    `institution_web` VARCHAR(255),
    `tel` VARCHAR(255),
    `car_way` TEXT,
    `address` VARCHAR(255),
    `longitude` VARCHAR(255),
    `latitude` VARCHAR(255),
    `bussiness_space` TEXT,
    `doctor_team_introduce` TEXT,
    `province_code` VARCHAR(255),
    `city_code` VARCHAR(255),
    `area_code` VARCHAR(255),
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    `is_delete` VARCHAR(8) NOT NULL DEFAULT 'no',
    `is_test` INT
);

CREATE TABLE IF NOT EXISTS institution_info_audit (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    `audit_id` BIGINT,
    `institution_code` VARCHAR(255),
    `institution_name` VARCHAR(255),
    `institution_nick_name` VARCHAR(255),
    `service_licence_no` VARCHAR(255),
    `social_no` VARCHAR(255),
    `institution_type_code` VARCHAR(255),
    `hospital_type_code` VARCHAR(255),
    `hospital_level_code` VARCHAR(255),
    `from_type_code` VARCHAR(255),
    `servicer_type_code` VARCHAR(255),
    `institution_way_code` VARCHAR(255),
    `relation_type_code` VARCHAR(255),
    `is_share_hosptial` INT,
    `is_net_hosptial` INT,
    `is_share_shop` INT,
    `business_license_pic` TEXT,
    `net_hospital_license_pic` TEXT,
    `practice_lincense_pic` TEXT,
    `other_lincese_pic` TEXT,
    `institution_describe` TEXT,
    `institution_web` VARCHAR(255),
    `tel` VARCHAR(255),
    `car_way` TEXT,
    `address` VARCHAR(255),
    `longitude` VARCHAR(255),
    `latitude` VARCHAR(255),
    `bussiness_space` TEXT,
    `doctor_team_introduce` TEXT,
    `province_code` VARCHAR(255),
    `city_code` VARCHAR(255),
    `area_code` VARCHAR(255),
    `channel_source_code` VARCHAR(255),
    `channel_source_name` VARCHAR(255),
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    `is_delete` VARCHAR(8) NOT NULL DEFAULT 'no',
    `update_json` TEXT,
    `is_test` INT
);

CREATE TABLE IF NOT EXISTS institution_service (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    `source_code` VARCHAR(255),
    `institution_code` VARCHAR(255),
    `service_code` VARCHAR(255),
    `service_name` VARCHAR(255),
    `status` INT,
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    `is_delete` VARCHAR(8) NOT NULL DEFAULT 'no'
);

CREATE TABLE IF NOT EXISTS institution_service_ins (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    `source_code` VARCHAR(255),
    `institution_code` VARCHAR(255),
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    `is_delete` VARCHAR(8) NOT NULL DEFAULT 'no'
);

CREATE TABLE IF NOT EXISTS institution_splitconf (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    `channel_code` VARCHAR(255),
    `channel_name` VARCHAR(255),
    `institution_id` BIGINT,
    `institution_code` VARCHAR(255),
    `rule_flag` INT,
    `last_conf_time` DATETIME,
    `create_by` VARCHAR(255),
    `update_by` VARCHAR(255),
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    `is_delete` VARCHAR(8) NOT NULL DEFAULT 'no'
);

CREATE TABLE IF NOT EXISTS institution_splitconf_channle_relation (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    `splitconf_id` BIGINT,
    `application_code` VARCHAR(255),
    `application_name` VARCHAR(255),
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    `is_delete` VARCHAR(8) NOT NULL DEFAULT 'no'
);

CREATE TABLE IF NOT EXISTS institution_splitconf_detail (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    `splitconf_id` BIGINT,
    `drug_store_id` VARCHAR(255),
    `display_name` VARCHAR(255),
    `pharmacy_type` VARCHAR(255),
    `conf_type` VARCHAR(255),
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    `is_delete` VARCHAR(8) NOT NULL DEFAULT 'no'
);

CREATE TABLE IF NOT EXISTS institution_dic_org_allergy (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    `code` VARCHAR(255),
    `name` VARCHAR(255),
    `platform_code` VARCHAR(255),
    `institution_code` VARCHAR(255),
    `application_code` VARCHAR(255),
    `status` INT,
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    `is_delete` VARCHAR(8) NOT NULL DEFAULT 'no'
);

CREATE TABLE IF NOT EXISTS institution_dic_org_crowd_classification (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    `code` VARCHAR(255),
    `name` VARCHAR(255),
    `platform_code` VARCHAR(255),
    `institution_code` VARCHAR(255),
    `application_code` VARCHAR(255),
    `status` INT,
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    `is_delete` VARCHAR(8) NOT NULL DEFAULT 'no'
);

CREATE TABLE IF NOT EXISTS institution_dic_org_department (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    `code` VARCHAR(255),
    `name` VARCHAR(255),
    `institution_code` VARCHAR(255),
    `application_code` VARCHAR(255),
    `parent_code` VARCHAR(255),
    `his_code` VARCHAR(255),
    `pla_department_code` VARCHAR(255),
    `property` VARCHAR(255),
    `status` INT,
    `top` INT,
    `parent_id` BIGINT,
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    `is_delete` VARCHAR(8) NOT NULL DEFAULT 'no'
);

CREATE TABLE IF NOT EXISTS institution_dic_org_disease (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    `code` VARCHAR(255),
    `name` VARCHAR(255),
    `institution_code` VARCHAR(255),
    `application_code` VARCHAR(255),
    `status` INT,
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    `is_delete` VARCHAR(8) NOT NULL DEFAULT 'no'
);

CREATE TABLE IF NOT EXISTS institution_dic_org_drug (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    `code` VARCHAR(255),
    `name` VARCHAR(255),
    `institution_code` VARCHAR(255),
    `application_code` VARCHAR(255),
    `product_name` VARCHAR(255),
    `drug_specifications` VARCHAR(255),
    `min_unit` VARCHAR(255),
    `price` VARCHAR(255),
    `base_dose` VARCHAR(255),
    `dose_unit` VARCHAR(255),
    `drug_csc_code` VARCHAR(255),
    `drug_dosage_form` VARCHAR(255),
    `enterprise_cn_name` VARCHAR(255),
    `approval_no` VARCHAR(255),
    `status` INT,
    `drug_source_name` VARCHAR(255),
    `medical_insurance_catalogue` VARCHAR(255),
    `medical_insurance_code` VARCHAR(255),
    `package_unit` VARCHAR(255),
    `package_num` VARCHAR(255),
    `recommend_route_code` VARCHAR(255),
    `recommend_frequency_code` VARCHAR(255),
    `recommend_single_dose_unit` VARCHAR(255),
    `recommend_single_dose` VARCHAR(255),
    `storage_conditions` VARCHAR(255),
    `is_apart` INT,
    `mnemonics` VARCHAR(255),
    `product_type_value` VARCHAR(255),
    `drug_type_value` VARCHAR(255),
    `prescription_type_value` VARCHAR(255),
    `min_unit_code` VARCHAR(255),
    `dose_unit_code` VARCHAR(255),
    `drug_dosage_form_code` VARCHAR(255),
    `package_unit_code` VARCHAR(255),
    `recommend_route` VARCHAR(255),
    `recommend_frequency` VARCHAR(255),
    `recommend_single_dose_unit_code` VARCHAR(255),
    `drug_primary_id` VARCHAR(255),
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    `is_delete` VARCHAR(8) NOT NULL DEFAULT 'no'
);
ALTER TABLE institution_dic_org_drug ADD COLUMN IF NOT EXISTS `drug_primary_id` VARCHAR(255);

CREATE TABLE IF NOT EXISTS institution_dic_org_frequency (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    `code` VARCHAR(255),
    `name` VARCHAR(255),
    `institution_code` VARCHAR(255),
    `application_code` VARCHAR(255),
    `status` INT,
    `abbreviation_en` VARCHAR(255),
    `frequency` VARCHAR(255),
    `interval` VARCHAR(255),
    `platform_code` VARCHAR(255),
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    `is_delete` VARCHAR(8) NOT NULL DEFAULT 'no'
);

CREATE TABLE IF NOT EXISTS institution_dic_org_icd (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    `code` VARCHAR(255),
    `institution_code` VARCHAR(255),
    `application_code` VARCHAR(255),
    `icd_version_code` VARCHAR(255),
    `icd_version_code_name` VARCHAR(255),
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    `is_delete` VARCHAR(8) NOT NULL DEFAULT 'no'
);

CREATE TABLE IF NOT EXISTS institution_dic_org_icd_disease (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    `code` VARCHAR(255),
    `disease_name` VARCHAR(255),
    `org_icd_code` VARCHAR(255),
    `institution_code` VARCHAR(255),
    `application_code` VARCHAR(255),
    `status` INT,
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    `is_delete` VARCHAR(8) NOT NULL DEFAULT 'no'
);

CREATE TABLE IF NOT EXISTS institution_dic_org_route (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    `code` VARCHAR(255),
    `name` VARCHAR(255),
    `platform_code` VARCHAR(255),
    `institution_code` VARCHAR(255),
    `application_code` VARCHAR(255),
    `status` INT,
    `abbreviation_en` VARCHAR(255),
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    `is_delete` VARCHAR(8) NOT NULL DEFAULT 'no'
);

CREATE TABLE IF NOT EXISTS institution_dic_pla_allergy (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    `code` VARCHAR(255),
    `name` VARCHAR(255),
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    `is_delete` VARCHAR(8) NOT NULL DEFAULT 'no'
);

CREATE TABLE IF NOT EXISTS institution_dic_pla_department (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    `code` VARCHAR(255),
    `origin_code` VARCHAR(255),
    `department_name` VARCHAR(255),
    `parent_code` VARCHAR(255),
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    `is_delete` VARCHAR(8) NOT NULL DEFAULT 'no'
);

CREATE TABLE IF NOT EXISTS institution_dic_pla_disease (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    `code` VARCHAR(255),
    `origin_code` VARCHAR(255),
    `name` VARCHAR(255),
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    `is_delete` VARCHAR(8) NOT NULL DEFAULT 'no'
);

CREATE TABLE IF NOT EXISTS institution_dic_pla_frequency (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    `code` VARCHAR(255),
    `origin_code` VARCHAR(255),
    `name` VARCHAR(255),
    `abbreviation_en` VARCHAR(255),
    `frequency` VARCHAR(255),
    `interval` VARCHAR(255),
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    `is_delete` VARCHAR(8) NOT NULL DEFAULT 'no'
);

CREATE TABLE IF NOT EXISTS institution_dic_pla_icd (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    `code` VARCHAR(255),
    `origin_code` VARCHAR(255),
    `icd_version` VARCHAR(255),
    `icd_version_code` VARCHAR(255),
    `icd_name` VARCHAR(255),
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    `is_delete` VARCHAR(8) NOT NULL DEFAULT 'no'
);

CREATE TABLE IF NOT EXISTS institution_dic_pla_icd_disease (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    `code` VARCHAR(255),
    `icd_code` VARCHAR(255),
    `origin_code` VARCHAR(255),
    `main_code` VARCHAR(255),
    `ext_main_code` VARCHAR(255),
    `level` VARCHAR(255),
    `icd_name` VARCHAR(255),
    `parent_main_code` VARCHAR(255),
    `icd_relation_name` VARCHAR(255),
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    `is_delete` VARCHAR(8) NOT NULL DEFAULT 'no'
);

CREATE TABLE IF NOT EXISTS institution_dic_pla_icd_disease_relation (
    `icd_disease_code` VARCHAR(255),
    `diease_code` VARCHAR(255),
    `icd_code` VARCHAR(255),
    `type` VARCHAR(255),
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    `is_delete` VARCHAR(8) NOT NULL DEFAULT 'no'
);

CREATE TABLE IF NOT EXISTS institution_dic_pla_route (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    `code` VARCHAR(255),
    `origin_code` VARCHAR(255),
    `name` VARCHAR(255),
    `abbreviation_en` VARCHAR(255),
    `is_blood` VARCHAR(255),
    `remark` VARCHAR(255),
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    `is_delete` VARCHAR(8) NOT NULL DEFAULT 'no'
);

CREATE TABLE IF NOT EXISTS institution_dic_log (
    `dic_id` VARCHAR(255),
    `type` VARCHAR(255),
    `dic_type` VARCHAR(255),
    `data_type` VARCHAR(255),
    `update_json` TEXT,
    `operate_app` VARCHAR(255),
    `oftype` VARCHAR(255),
    `institution_code` VARCHAR(255),
    `application_code` VARCHAR(255),
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    `is_delete` VARCHAR(8) NOT NULL DEFAULT 'no'
);

CREATE TABLE IF NOT EXISTS institution_dic_push_log (
    `institution_code` VARCHAR(255),
    `application_code` VARCHAR(255),
    `reason` TEXT,
    `status` VARCHAR(255),
    `type` VARCHAR(255),
    `dic_type` VARCHAR(255),
    `operate_app` VARCHAR(255),
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    `is_delete` VARCHAR(8) NOT NULL DEFAULT 'no'
);

-- concurrent diseases of a platform disease (PlaDiseaseMapper)
CREATE TABLE IF NOT EXISTS institution_dic_pla_concurrent_disease (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    `disease_code` VARCHAR(255),
    `concurrent_name` VARCHAR(255),
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    `is_delete` VARCHAR(8) NOT NULL DEFAULT 'no'
);
