-- quake schema (data source master): one table per MyBatis-Plus entity (columns as the entities map them), applied at start.
-- Logic-delete columns default to "no", the not-deleted value MyBatis-Plus filters on; create and update
-- times default to the time of the write.

CREATE TABLE IF NOT EXISTS `cdss_word` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `word_name` VARCHAR(100) NULL,
  `organ_code` VARCHAR(100) NULL,
  `organ_name` VARCHAR(100) NULL,
  `business_channel_id` VARCHAR(100) NULL,
  `business_channel` VARCHAR(100) NULL,
  `suggest_type` VARCHAR(100) NULL,
  `pre_app_code` VARCHAR(100) NULL,
  `pre_app_name` VARCHAR(100) NULL,
  `channel_name` VARCHAR(100) NULL,
  `channel_code` VARCHAR(100) NULL,
  `word_status` VARCHAR(100) NULL,
  `remark` TEXT NULL,
  `reason` TEXT NULL,
  `suggest_word` VARCHAR(100) NULL,
  `Icd_version_code` VARCHAR(100) NULL,
  `icd_version_name` VARCHAR(100) NULL,
  `Icd_code` VARCHAR(100) NULL,
  `Icd_second_code` VARCHAR(100) NULL,
  `subject_id` VARCHAR(100) NULL,
  `subject_name` VARCHAR(100) NULL,
  `up_time` DATETIME NULL,
  `reporter_id` VARCHAR(100) NULL,
  `reporter_name` VARCHAR(100) NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  `upload_suggest_type_name` VARCHAR(100) NULL,
  `cdss_suggest_type_name` VARCHAR(100) NULL,
  `cdss_suggest_type_code` VARCHAR(100) NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `cdss_word_exception` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `word_name` VARCHAR(100) NULL,
  `word_name_id` BIGINT NULL,
  `organ_code` VARCHAR(100) NULL,
  `organ_name` VARCHAR(100) NULL,
  `exception_type` VARCHAR(100) NULL,
  `exception_way` VARCHAR(100) NULL,
  `fail_msg` TEXT NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `circulation_prescriptionsteam` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `client_id` VARCHAR(100) NULL,
  `client_name` VARCHAR(100) NULL,
  `relation_json` TEXT NULL,
  `client_type` INT NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `scheme_type` INT NULL,
  `scheme_name` VARCHAR(100) NULL,
  `auditor_team_type` INT NULL,
  `auditor_team_info` VARCHAR(100) NULL,
  `drug_info` VARCHAR(100) NULL,
  `is_timeout_passes` INT NULL,
  `overtime_time` INT NULL,
  `signature_pharmacist_code` VARCHAR(100) NULL,
  `signature_pharmacist_name` VARCHAR(100) NULL,
  `sort` INT NULL,
  `is_deleted` VARCHAR(100) DEFAULT 'no' NULL,
  `Code` VARCHAR(100) NULL,
  `mechanism_code` VARCHAR(100) NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `common_jntdrugs` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `sku_id` VARCHAR(100) NULL,
  `drug_standard_code` VARCHAR(100) NULL,
  `approval_no` VARCHAR(100) NULL,
  `drug_name` VARCHAR(100) NULL,
  `drug_english_name` VARCHAR(100) NULL,
  `enterprise_cn_name` VARCHAR(100) NULL,
  `enterprise_en_name` VARCHAR(100) NULL,
  `drug_specifications` VARCHAR(100) NULL,
  `base_dose` VARCHAR(100) NULL,
  `dose_unit` VARCHAR(100) NULL,
  `package_num` DECIMAL(18,4) NULL,
  `min_unit` VARCHAR(100) NULL,
  `package_unit` VARCHAR(100) NULL,
  `total_packaging_dose` VARCHAR(100) NULL,
  `drug_dosage_form` VARCHAR(100) NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `engine_config_durg_config` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `code` VARCHAR(100) NULL,
  `organ_code` VARCHAR(100) NULL,
  `organ_name` VARCHAR(100) NULL,
  `pre_app_code` VARCHAR(100) NULL,
  `pre_app_name` VARCHAR(100) NULL,
  `channel_code` VARCHAR(100) NULL,
  `channel_name` VARCHAR(100) NULL,
  `bussiness_channel` VARCHAR(100) NULL,
  `bussiness_channel_id` VARCHAR(100) NULL,
  `center_organ_code` VARCHAR(100) NULL,
  `center_organ_type` VARCHAR(100) NULL,
  `status` VARCHAR(100) NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `engine_config_rule_check_config` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `code` VARCHAR(100) NULL,
  `organ_code` VARCHAR(100) NULL,
  `cfg_name` VARCHAR(100) NULL,
  `cfg_type` VARCHAR(100) NULL,
  `setting_desc` TEXT NULL,
  `setting_status` VARCHAR(100) NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  `bussiness_channel_id` VARCHAR(100) NULL,
  `bussiness_channel` VARCHAR(100) NULL,
  `pre_app_code` VARCHAR(100) NULL,
  `pre_app_name` VARCHAR(100) NULL,
  `channel_name` VARCHAR(100) NULL,
  `channel_code` VARCHAR(100) NULL,
  `center_organ_code` VARCHAR(100) NULL,
  `center_organ_type` VARCHAR(100) NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `engine_config_rule_check_config_detail` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `code` VARCHAR(100) NULL,
  `organ_code` VARCHAR(100) NULL,
  `base_config_id` BIGINT NULL,
  `config_dic_id` BIGINT NULL,
  `dic_type` VARCHAR(100) NULL,
  `status` VARCHAR(100) NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `engine_config_rule_check_config_dic` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `code` VARCHAR(100) NULL,
  `name` VARCHAR(100) NULL,
  `dic_type` VARCHAR(100) NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `engine_drug_content` (
  `ID` BIGINT NOT NULL AUTO_INCREMENT,
  `code` VARCHAR(100) NULL,
  `drug_scs_code` VARCHAR(100) NULL,
  `approval_no` VARCHAR(100) NULL,
  `drug_name` VARCHAR(100) NULL,
  `specifications` VARCHAR(100) NULL,
  `dosage_form_name` VARCHAR(100) NULL,
  `manufacturer` VARCHAR(100) NULL,
  `drug_state` VARCHAR(100) NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `submission_time` DATETIME NULL,
  `operator_name` VARCHAR(100) NULL,
  `operator_code` VARCHAR(100) NULL,
  `audition_name` VARCHAR(100) NULL,
  `audition_code` VARCHAR(100) NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`ID`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `engine_log_invoke_log` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `code` VARCHAR(100) NULL,
  `jzt_claim_no` VARCHAR(100) NULL,
  `his_ep_code` VARCHAR(100) NULL,
  `prescription_source` VARCHAR(100) NULL,
  `pre_app_code` VARCHAR(100) NULL,
  `pre_app_name` VARCHAR(100) NULL,
  `businesschannel_id` VARCHAR(100) NULL,
  `businesschannel` VARCHAR(100) NULL,
  `organ_code` VARCHAR(100) NULL,
  `department_code` VARCHAR(100) NULL,
  `invoke_result` TEXT NULL,
  `check_result` TEXT NULL,
  `check_result_detail` TEXT NULL,
  `first_level_error` VARCHAR(100) NULL,
  `second_level_error` VARCHAR(100) NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  `param_string` TEXT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `engine_log_operator` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `type` VARCHAR(100) NULL,
  `business_code` VARCHAR(100) NULL,
  `operator_type` VARCHAR(100) NULL,
  `operator_code` VARCHAR(100) NULL,
  `operator_name` VARCHAR(100) NULL,
  `note` TEXT NULL,
  `audit_prescription_type` INT NULL,
  `business_channel` VARCHAR(100) NULL,
  `business_channel_id` VARCHAR(100) NULL,
  `pre_app_code` VARCHAR(100) NULL,
  `pre_app_name` VARCHAR(100) NULL,
  `channel_code` VARCHAR(100) NULL,
  `channel_name` VARCHAR(100) NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `engine_log_review_log` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `code` VARCHAR(100) NULL,
  `bussiness_channel_id` VARCHAR(100) NULL,
  `bussiness_channel` VARCHAR(100) NULL,
  `pre_app_code` VARCHAR(100) NULL,
  `pre_app_name` VARCHAR(100) NULL,
  `channel_name` VARCHAR(100) NULL,
  `channel_code` VARCHAR(100) NULL,
  `opera_module` VARCHAR(100) NULL,
  `operator` VARCHAR(100) NULL,
  `operator_id` VARCHAR(100) NULL,
  `operator_states` VARCHAR(100) NULL,
  `service_states` VARCHAR(100) NULL,
  `parent_id` VARCHAR(100) NULL,
  `notes` TEXT NULL,
  `drug_csc_code` VARCHAR(100) NULL,
  `rule_version` VARCHAR(100) NULL,
  `version_date` VARCHAR(100) NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `engine_log_union_check_log` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `code` VARCHAR(100) NULL,
  `rule_id` BIGINT NULL,
  `rule_type` VARCHAR(100) NULL,
  `operaton_code` VARCHAR(100) NULL,
  `operation_name` VARCHAR(100) NULL,
  `operation_status` VARCHAR(100) NULL,
  `operation_time` VARCHAR(100) NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `engine_manage_doctor_info` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `parent_id` BIGINT NULL,
  `code` VARCHAR(100) NULL,
  `name` VARCHAR(100) NULL,
  `type` VARCHAR(100) NULL,
  `biz_type` VARCHAR(100) NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `engine_manage_drug_info` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `parent_id` BIGINT NULL,
  `code` VARCHAR(100) NULL,
  `name` VARCHAR(100) NULL,
  `standard_code` VARCHAR(100) NULL,
  `type` VARCHAR(100) NULL,
  `biz_type` VARCHAR(100) NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `engine_manage_rule_base_info` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `organ_code` VARCHAR(100) NULL,
  `organ_name` VARCHAR(100) NULL,
  `rule_name` VARCHAR(100) NULL,
  `state` VARCHAR(100) NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

ALTER TABLE `engine_manage_rule_base_info` ADD COLUMN IF NOT EXISTS `business_channel_id` VARCHAR(100) NULL,
  ADD COLUMN IF NOT EXISTS `business_channel` VARCHAR(100) NULL, ADD COLUMN IF NOT EXISTS `pre_app_code` VARCHAR(100) NULL,
  ADD COLUMN IF NOT EXISTS `pre_app_name` VARCHAR(100) NULL, ADD COLUMN IF NOT EXISTS `channel_code` VARCHAR(100) NULL,
  ADD COLUMN IF NOT EXISTS `channel_name` VARCHAR(100) NULL;

CREATE TABLE IF NOT EXISTS `engine_manage_rule_drug_amount_limit` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `condition_expression_string` TEXT NULL,
  `code` VARCHAR(100) NULL,
  `rule_group_id` VARCHAR(100) NULL,
  `time_period` VARCHAR(100) NULL,
  `operator` VARCHAR(100) NULL,
  `amount` FLOAT NULL,
  `warning_level` VARCHAR(100) NULL,
  `enum_type` VARCHAR(100) NULL,
  `description` TEXT NULL,
  `rule_state` VARCHAR(100) NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `engine_manage_rule_drug_duration_limit` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `condition_expression_string` TEXT NULL,
  `code` VARCHAR(100) NULL,
  `rule_group_id` VARCHAR(100) NULL,
  `organ_code` VARCHAR(100) NULL,
  `prescription_name` VARCHAR(100) NULL,
  `prescription_code` VARCHAR(100) NULL,
  `time_period` VARCHAR(100) NULL,
  `operator` VARCHAR(100) NULL,
  `quantity` FLOAT NULL,
  `warning_level` VARCHAR(100) NULL,
  `description` TEXT NULL,
  `rule_state` VARCHAR(100) NULL,
  `biz_type` VARCHAR(100) NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

ALTER TABLE `engine_manage_rule_drug_duration_limit` ADD COLUMN IF NOT EXISTS `organ_code` VARCHAR(100) NULL;

CREATE TABLE IF NOT EXISTS `engine_manage_rule_drug_kind_limit` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `condition_expression_string` TEXT NULL,
  `code` VARCHAR(100) NULL,
  `rule_group_id` VARCHAR(100) NULL,
  `flag` TINYINT(1) NULL,
  `warning_level` VARCHAR(100) NULL,
  `whether_type` VARCHAR(100) NULL,
  `enum_type` VARCHAR(100) NULL,
  `unit_code` VARCHAR(100) NULL,
  `unit_type` VARCHAR(100) NULL,
  `description` TEXT NULL,
  `rule_state` VARCHAR(100) NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `engine_manage_rule_drug_quantity_limit` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `condition_expression_string` TEXT NULL,
  `code` VARCHAR(100) NULL,
  `rule_group_id` VARCHAR(100) NULL,
  `time_period` VARCHAR(100) NULL,
  `operator` VARCHAR(100) NULL,
  `quantity` FLOAT NULL,
  `unit` VARCHAR(100) NULL,
  `warning_level` VARCHAR(100) NULL,
  `enum_type` VARCHAR(100) NULL,
  `unit_code` VARCHAR(100) NULL,
  `unit_type` VARCHAR(100) NULL,
  `description` TEXT NULL,
  `rule_state` VARCHAR(100) NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `engine_manage_rule_drug_taking_advance_limit` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `condition_expression_string` TEXT NULL,
  `code` VARCHAR(100) NULL,
  `rule_group_id` VARCHAR(100) NULL,
  `organ_code` VARCHAR(100) NULL,
  `prescription_name` VARCHAR(100) NULL,
  `prescription_code` VARCHAR(100) NULL,
  `time_period` VARCHAR(100) NULL,
  `operator` VARCHAR(100) NULL,
  `quantity` FLOAT NULL,
  `warning_level` VARCHAR(100) NULL,
  `description` TEXT NULL,
  `rule_state` VARCHAR(100) NULL,
  `biz_type` VARCHAR(100) NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

ALTER TABLE `engine_manage_rule_drug_taking_advance_limit` ADD COLUMN IF NOT EXISTS `organ_code` VARCHAR(100) NULL;

CREATE TABLE IF NOT EXISTS `engine_manage_rule_relation` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `rule_group_id` VARCHAR(100) NULL,
  `rule_id` BIGINT NULL,
  `base_info_id` BIGINT NULL,
  `rule_type` VARCHAR(100) NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  `business_channel_id` VARCHAR(100) NULL,
  `business_channel` VARCHAR(100) NULL,
  `pre_app_code` VARCHAR(100) NULL,
  `pre_app_name` VARCHAR(100) NULL,
  `channel_name` VARCHAR(100) NULL,
  `channel_code` VARCHAR(100) NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `engine_rule_age` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `condition_expression_string` TEXT NULL,
  `code` VARCHAR(100) NULL,
  `organ_code` VARCHAR(100) NULL,
  `warning_level` VARCHAR(100) NULL,
  `info_source` TEXT NULL,
  `drug_CSC_code` VARCHAR(100) NULL,
  `age_unit` VARCHAR(100) NULL,
  `min_age` INT NULL,
  `max_age` INT NULL,
  `description` TEXT NULL,
  `human_code` VARCHAR(100) NULL,
  `rule_state` VARCHAR(100) NULL,
  `group_id` BIGINT NULL,
  `rule_group_id` VARCHAR(100) NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `is_deleted` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `engine_rule_allergy` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `condition_expression_string` TEXT NULL,
  `code` VARCHAR(100) NULL,
  `drug_CSC_code` VARCHAR(100) NULL,
  `info_source` TEXT NULL,
  `warning_level` VARCHAR(100) NULL,
  `organ_code` VARCHAR(100) NULL,
  `description` TEXT NULL,
  `rule_state` VARCHAR(100) NULL,
  `group_id` INT NULL,
  `rule_group_id` VARCHAR(100) NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `engine_rule_allergy_info` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `drug_CSC_code` VARCHAR(100) NULL,
  `parent_id` BIGINT NULL,
  `code` VARCHAR(100) NULL,
  `name` VARCHAR(100) NULL,
  `type` VARCHAR(100) NULL,
  `value` TEXT NULL,
  `refresh_flag` VARCHAR(100) NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `engine_rule_chemical_composition` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `code` VARCHAR(100) NULL,
  `chinese_name` VARCHAR(100) NULL,
  `en_name` VARCHAR(100) NULL,
  `composition_type_name` VARCHAR(100) NULL,
  `atc_code` VARCHAR(100) NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `engine_rule_compatibilityconc` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `condition_expression_string` TEXT NULL,
  `code` VARCHAR(100) NULL,
  `organ_code` VARCHAR(100) NULL,
  `drug_csc_code` VARCHAR(100) NULL,
  `unit_type` VARCHAR(100) NULL,
  `concentration_unit` VARCHAR(100) NULL,
  `operator` VARCHAR(100) NULL,
  `concentration_value` FLOAT NULL,
  `warning_level` VARCHAR(100) NULL,
  `info_source` TEXT NULL,
  `description` TEXT NULL,
  `rule_state` VARCHAR(100) NULL,
  `group_id` BIGINT NULL,
  `rule_group_id` VARCHAR(100) NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `is_deleted` VARCHAR(100) NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `engine_rule_contraindication` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `condition_expression_string` TEXT NULL,
  `code` VARCHAR(100) NULL,
  `drug_csc_code` VARCHAR(100) NULL,
  `info_source` TEXT NULL,
  `name` VARCHAR(100) NULL,
  `warning_level` VARCHAR(100) NULL,
  `organ_code` VARCHAR(100) NULL,
  `description` TEXT NULL,
  `rule_state` VARCHAR(100) NULL,
  `group_id` BIGINT NULL,
  `rule_group_id` VARCHAR(100) NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `engine_rule_contraindication_info` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `drug_CSC_code` VARCHAR(100) NULL,
  `parent_id` BIGINT NULL,
  `code` VARCHAR(100) NULL,
  `name` VARCHAR(100) NULL,
  `type` VARCHAR(100) NULL,
  `value` TEXT NULL,
  `refresh_flag` VARCHAR(100) NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `engine_rule_ddi` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `condition_expression_string` TEXT NULL,
  `code` VARCHAR(100) NULL,
  `drug_csc_code` VARCHAR(100) NULL,
  `organ_code` VARCHAR(100) NULL,
  `name` VARCHAR(100) NULL,
  `description` TEXT NULL,
  `rule_state` VARCHAR(100) NULL,
  `warning_level` VARCHAR(100) NULL,
  `info_source` TEXT NULL,
  `group_id` BIGINT NULL,
  `rule_group_id` VARCHAR(100) NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `is_deleted` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

ALTER TABLE `engine_rule_ddi` ALTER COLUMN `is_deleted` SET DEFAULT 'no';

CREATE TABLE IF NOT EXISTS `engine_rule_ddi_contrary_info` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `drug_CSC_code` VARCHAR(100) NULL,
  `parent_id` BIGINT NULL,
  `code` VARCHAR(100) NULL,
  `name` VARCHAR(100) NULL,
  `type` VARCHAR(100) NULL,
  `value` TEXT NULL,
  `refresh_flag` VARCHAR(100) NULL,
  `atc_code` VARCHAR(100) NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `engine_rule_ddi_info` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `drug_CSC_code` VARCHAR(100) NULL,
  `parent_id` BIGINT NULL,
  `code` VARCHAR(100) NULL,
  `name` VARCHAR(100) NULL,
  `type` VARCHAR(100) NULL,
  `value` TEXT NULL,
  `refresh_flag` VARCHAR(100) NULL,
  `atc_code` VARCHAR(100) NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `engine_rule_diagnosis` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `condition_expression_string` TEXT NULL,
  `code` VARCHAR(100) NULL,
  `warning_level` VARCHAR(100) NULL,
  `info_source` TEXT NULL,
  `drug_csc_code` VARCHAR(100) NULL,
  `organ_code` VARCHAR(100) NULL,
  `description` TEXT NULL,
  `rule_state` VARCHAR(100) NULL,
  `group_id` INT NULL,
  `rule_group_id` VARCHAR(100) NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `engine_rule_diagnosis_info` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `drug_CSC_code` VARCHAR(100) NULL,
  `parent_id` BIGINT NULL,
  `code` VARCHAR(100) NULL,
  `name` VARCHAR(100) NULL,
  `type` VARCHAR(100) NULL,
  `value` TEXT NULL,
  `refresh_flag` VARCHAR(100) NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `engine_rule_dosage` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `condition_expression_string` TEXT NULL,
  `code` VARCHAR(100) NULL,
  `daily_max_dose` FLOAT NULL,
  `daily_min_dose` FLOAT NULL,
  `dose_unit` VARCHAR(100) NULL,
  `drug_csc_code` VARCHAR(100) NULL,
  `unit_type` INT NULL,
  `each_max_dose` FLOAT NULL,
  `each_min_dose` FLOAT NULL,
  `extreme_daily_dose` INT NULL,
  `extreme_each_dose` INT NULL,
  `info_source` TEXT NULL,
  `min_age` INT NULL,
  `max_age` INT NULL,
  `max_frequency` INT NULL,
  `min_frequency` INT NULL,
  `warning_level` VARCHAR(100) NULL,
  `organ_code` VARCHAR(100) NULL,
  `description` TEXT NULL,
  `dosageType` VARCHAR(100) NULL,
  `minDose` FLOAT NULL,
  `maxDose` FLOAT NULL,
  `rule_state` VARCHAR(100) NULL,
  `group_id` INT NULL,
  `rule_group_id` VARCHAR(100) NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `engine_rule_dup_contrary_info` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `drug_CSC_code` VARCHAR(100) NULL,
  `parent_id` BIGINT NULL,
  `code` VARCHAR(100) NULL,
  `name` VARCHAR(100) NULL,
  `type` VARCHAR(100) NULL,
  `value` TEXT NULL,
  `refresh_flag` VARCHAR(100) NULL,
  `atc_code` VARCHAR(100) NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `engine_rule_dup_info` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `drug_CSC_code` VARCHAR(100) NULL,
  `parent_id` BIGINT NULL,
  `code` VARCHAR(100) NULL,
  `name` VARCHAR(100) NULL,
  `type` VARCHAR(100) NULL,
  `value` TEXT NULL,
  `refresh_flag` VARCHAR(100) NULL,
  `atc_code` VARCHAR(100) NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `engine_rule_duplicatetherapy` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `condition_expression_string` TEXT NULL,
  `code` VARCHAR(100) NULL,
  `name` VARCHAR(100) NULL,
  `drug_csc_code` VARCHAR(100) NULL,
  `warning_level` VARCHAR(100) NULL,
  `info_source` TEXT NULL,
  `organ_code` VARCHAR(100) NULL,
  `description` TEXT NULL,
  `rule_state` VARCHAR(100) NULL,
  `group_id` INT NULL,
  `rule_group_id` VARCHAR(100) NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `engine_rule_extreme_dose_rule` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `condition_expression_string` TEXT NULL,
  `code` VARCHAR(100) NULL,
  `organ_code` VARCHAR(100) NULL,
  `drug_csc_code` VARCHAR(100) NULL,
  `dosage_type` VARCHAR(100) NULL,
  `dose_unit` VARCHAR(100) NULL,
  `unit_type` VARCHAR(100) NULL,
  `max_dose` FLOAT NULL,
  `warning_level` VARCHAR(100) NULL,
  `info_source` TEXT NULL,
  `description` TEXT NULL,
  `rule_state` VARCHAR(100) NULL,
  `group_id` INT NULL,
  `rule_group_id` VARCHAR(100) NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `engine_rule_frequency` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `condition_expression_string` TEXT NULL,
  `code` VARCHAR(100) NULL,
  `organ_code` VARCHAR(100) NULL,
  `drug_CSC_code` VARCHAR(100) NULL,
  `min_frequency` VARCHAR(100) NULL,
  `max_frequency` VARCHAR(100) NULL,
  `warning_level` VARCHAR(100) NULL,
  `info_source` TEXT NULL,
  `description` TEXT NULL,
  `rule_state` VARCHAR(100) NULL,
  `min_frequency_name` VARCHAR(100) NULL,
  `max_frequency_name` VARCHAR(100) NULL,
  `min_frequency_code` VARCHAR(100) NULL,
  `max_frequency_code` VARCHAR(100) NULL,
  `group_id` INT NULL,
  `rule_group_id` VARCHAR(100) NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `engine_rule_gender` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `condition_expression_string` TEXT NULL,
  `code` VARCHAR(100) NULL,
  `organ_code` VARCHAR(100) NULL,
  `warning_level` VARCHAR(100) NULL,
  `info_source` TEXT NULL,
  `drug_CSC_code` VARCHAR(100) NULL,
  `gender` VARCHAR(100) NULL,
  `description` TEXT NULL,
  `rule_state` VARCHAR(100) NULL,
  `group_id` INT NULL,
  `rule_group_id` VARCHAR(100) NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `engine_rule_humanclassify` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `condition_expression_string` TEXT NULL,
  `code` VARCHAR(100) NULL,
  `drug_CSC_code` VARCHAR(100) NULL,
  `info_source` TEXT NULL,
  `name` VARCHAR(100) NULL,
  `warning_level` VARCHAR(100) NULL,
  `organ_code` VARCHAR(100) NULL,
  `description` TEXT NULL,
  `rule_state` VARCHAR(100) NULL,
  `group_id` INT NULL,
  `rule_group_id` VARCHAR(100) NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `engine_rule_humanclassify_info` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `drug_CSC_code` VARCHAR(100) NULL,
  `parent_id` BIGINT NULL,
  `code` VARCHAR(100) NULL,
  `name` VARCHAR(100) NULL,
  `type` VARCHAR(100) NULL,
  `value` TEXT NULL,
  `refresh_flag` VARCHAR(100) NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `engine_rule_incompatibility` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `condition_expression_string` TEXT NULL,
  `code` VARCHAR(100) NULL,
  `organ_code` VARCHAR(100) NULL,
  `drug_CSC_code` VARCHAR(100) NULL,
  `warning_level` VARCHAR(100) NULL,
  `info_source` TEXT NULL,
  `description` TEXT NULL,
  `name` VARCHAR(100) NULL,
  `rule_state` VARCHAR(100) NULL,
  `rule_group_id` VARCHAR(100) NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `engine_rule_incompatibility_source` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `drug_CSC_code` VARCHAR(100) NULL,
  `parent_id` BIGINT NULL,
  `code` VARCHAR(100) NULL,
  `name` VARCHAR(100) NULL,
  `type` VARCHAR(100) NULL,
  `value` TEXT NULL,
  `refresh_flag` VARCHAR(100) NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `engine_rule_incompatibility_target` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `drug_CSC_code` VARCHAR(100) NULL,
  `parent_id` BIGINT NULL,
  `code` VARCHAR(100) NULL,
  `name` VARCHAR(100) NULL,
  `type` VARCHAR(100) NULL,
  `value` TEXT NULL,
  `refresh_flag` VARCHAR(100) NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `engine_rule_inspection_item` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `drug_CSC_code` VARCHAR(100) NULL,
  `parent_id` BIGINT NULL,
  `code` VARCHAR(100) NULL,
  `name` VARCHAR(100) NULL,
  `type` VARCHAR(100) NULL,
  `value` TEXT NULL,
  `refresh_flag` VARCHAR(100) NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `engine_rule_inspection_rule` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `group_id` BIGINT NULL,
  `rule_group_id` VARCHAR(100) NULL,
  `code` VARCHAR(100) NULL,
  `warning_level` VARCHAR(100) NULL,
  `info_source` TEXT NULL,
  `rule_type` VARCHAR(100) NULL,
  `drug_CSC_Code` VARCHAR(100) NULL,
  `drug_name` VARCHAR(100) NULL,
  `rule_value` TEXT NULL,
  `name` VARCHAR(100) NULL,
  `organ_code` VARCHAR(100) NULL,
  `description` TEXT NULL,
  `conditionExpressionString` TEXT NULL,
  `rule_state` VARCHAR(100) NULL,
  `drug_coding` VARCHAR(100) NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `engine_rule_instillationspeed` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `condition_expression_string` TEXT NULL,
  `code` VARCHAR(100) NULL,
  `organ_code` VARCHAR(100) NULL,
  `warning_level` VARCHAR(100) NULL,
  `info_source` TEXT NULL,
  `drug_CSC_code` VARCHAR(100) NULL,
  `description` TEXT NULL,
  `rule_state` VARCHAR(100) NULL,
  `group_id` BIGINT NULL,
  `rule_group_id` VARCHAR(100) NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `engine_rule_organ_relation` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `drug_CSC_code` VARCHAR(100) NULL,
  `drug_coding` VARCHAR(100) NULL,
  `manufactory` VARCHAR(100) NULL,
  `drug_name` VARCHAR(100) NULL,
  `rule_group_id` VARCHAR(100) NULL,
  `organ_code` VARCHAR(100) NULL,
  `organ_name` VARCHAR(100) NULL,
  `department_code` VARCHAR(100) NULL,
  `department_name` VARCHAR(100) NULL,
  `rule_id` BIGINT NULL,
  `rule_state` INT NULL,
  `rule_type` VARCHAR(100) NULL,
  `rule_from_type` VARCHAR(100) NULL,
  `business_channel_id` VARCHAR(100) NULL,
  `business_channel` VARCHAR(100) NULL,
  `pre_app_code` VARCHAR(100) NULL,
  `pre_app_name` VARCHAR(100) NULL,
  `channel_name` VARCHAR(100) NULL,
  `channel_code` VARCHAR(100) NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  `version_date` VARCHAR(100) NULL,
  `rule_version` VARCHAR(100) NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `engine_rule_plat_version` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `drug_csc_code` VARCHAR(100) NULL,
  `drug_name` VARCHAR(100) NULL,
  `rule_id` BIGINT NULL,
  `drug_state` VARCHAR(100) NULL,
  `business_channel_id` VARCHAR(100) NULL,
  `business_channel` VARCHAR(100) NULL,
  `pre_app_code` VARCHAR(100) NULL,
  `pre_app_name` VARCHAR(100) NULL,
  `channel_name` VARCHAR(100) NULL,
  `channel_code` VARCHAR(100) NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  `manufactory` VARCHAR(100) NULL,
  `drug_coding` VARCHAR(100) NULL,
  `rule_group_id` VARCHAR(100) NULL,
  `organ_code` VARCHAR(100) NULL,
  `organ_name` VARCHAR(100) NULL,
  `department_code` VARCHAR(100) NULL,
  `department_name` VARCHAR(100) NULL,
  `rule_state` INT NULL,
  `rule_type` VARCHAR(100) NULL,
  `rule_from_type` VARCHAR(100) NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `engine_rule_recheck_record` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `entity_id` VARCHAR(100) NULL,
  `rule_id` BIGINT NULL,
  `rule_type` VARCHAR(100) NULL,
  `rule_from_type` VARCHAR(100) NULL,
  `rule_relation_id` BIGINT NULL,
  `organ_code` VARCHAR(100) NULL,
  `invalid_type` VARCHAR(100) NULL,
  `invalid_rule_json` TEXT NULL,
  `recheck_status` INT NULL,
  `tips` VARCHAR(100) NULL,
  `data_create_time` DATETIME NULL,
  `data_update_time` DATETIME NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `engine_rule_route` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `condition_expression_string` TEXT NULL,
  `code` VARCHAR(100) NULL,
  `warning_level` VARCHAR(100) NULL,
  `info_source` TEXT NULL,
  `drug_CSC_code` VARCHAR(100) NULL,
  `organ_code` VARCHAR(100) NULL,
  `description` TEXT NULL,
  `contain` VARCHAR(100) NULL,
  `rule_state` VARCHAR(100) NULL,
  `group_id` INT NULL,
  `rule_group_id` VARCHAR(100) NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `engine_rule_route_info` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `drug_CSC_code` VARCHAR(100) NULL,
  `parent_id` BIGINT NULL,
  `code` VARCHAR(100) NULL,
  `name` VARCHAR(100) NULL,
  `type` VARCHAR(100) NULL,
  `value` TEXT NULL,
  `refresh_flag` VARCHAR(100) NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `engine_rule_statistics` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `drug_CSC_code` VARCHAR(100) NULL,
  `organ_code` VARCHAR(100) NULL,
  `rule_type` VARCHAR(100) NULL,
  `rule_num` INT NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `engine_rule_tna` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `code` VARCHAR(100) NULL,
  `rule_type` VARCHAR(100) NULL,
  `rule_content` TEXT NULL,
  `prompt_content` TEXT NULL,
  `warning_level` VARCHAR(100) NULL,
  `rule_state` VARCHAR(100) NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `engine_rule_tna_coefficient` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `code` VARCHAR(100) NULL,
  `name` VARCHAR(100) NULL,
  `value` TEXT NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `engine_rule_treatment` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `condition_expression_string` TEXT NULL,
  `code` VARCHAR(100) NULL,
  `organ_code` VARCHAR(100) NULL,
  `drug_CSC_code` VARCHAR(100) NULL,
  `days_of_treatment` INT NULL,
  `warning_level` VARCHAR(100) NULL,
  `info_source` TEXT NULL,
  `description` TEXT NULL,
  `rule_state` VARCHAR(100) NULL,
  `operator` VARCHAR(100) NULL,
  `group_id` BIGINT NULL,
  `rule_group_id` VARCHAR(100) NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `engine_rule_treatment_limit` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `code` VARCHAR(100) NULL,
  `rule_content` TEXT NULL,
  `warning_level` VARCHAR(100) NULL,
  `prompt_content` TEXT NULL,
  `rule_state` VARCHAR(100) NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `organ_code` VARCHAR(100) NULL,
  `maximum_usage_time` INT NULL,
  `repeated_time` INT NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `engine_spu_drug_csc_relation_change` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `spu_id` BIGINT NULL,
  `sku_id` BIGINT NULL,
  `drug_csc_code` VARCHAR(100) NULL,
  `refresh_status` INT DEFAULT 0 NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `engine_spu_rule_organ_info` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `spu_id` VARCHAR(100) NULL,
  `drug_name` VARCHAR(100) NULL,
  `drug_specifications` VARCHAR(100) NULL,
  `base_dose` VARCHAR(100) NULL,
  `dose_unit` VARCHAR(100) NULL,
  `package_num` VARCHAR(100) NULL,
  `package_unit` VARCHAR(100) NULL,
  `rule_num` INT NULL,
  `business_channel_id` VARCHAR(100) NULL,
  `business_channel` VARCHAR(100) NULL,
  `pre_app_code` VARCHAR(100) NULL,
  `pre_app_name` VARCHAR(100) NULL,
  `channel_code` VARCHAR(100) NULL,
  `channel_name` VARCHAR(100) NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `engine_spu_rule_relation` (
  `rule_type` VARCHAR(100) NULL,
  `rule_from_type` VARCHAR(100) NULL,
  `rule_id` BIGINT NULL,
  `drug_csc_code` VARCHAR(100) NULL,
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `spu_id` VARCHAR(100) NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `idic_organ` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `code` VARCHAR(100) NULL,
  `name` VARCHAR(100) NULL,
  `icd_version` VARCHAR(100) NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `org_allergy_info` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `organ_code` VARCHAR(100) NULL,
  `code` VARCHAR(100) NULL,
  `name` VARCHAR(100) NULL,
  `platform_allergy_code` VARCHAR(100) NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `org_drug_base_info` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `drug_standard_code` VARCHAR(100) NULL,
  `platform_drug_code` VARCHAR(100) NULL,
  `org_code` VARCHAR(100) NULL,
  `org_name` VARCHAR(100) NULL,
  `mapper_status` VARCHAR(100) NULL,
  `audit_status` VARCHAR(100) NULL,
  `org_drug_code` VARCHAR(100) NULL,
  `approval_no` VARCHAR(100) NULL,
  `product_name` VARCHAR(100) NULL,
  `product_english_name` VARCHAR(100) NULL,
  `enterprise_cn_name` VARCHAR(100) NULL,
  `enterprise_en_name` VARCHAR(100) NULL,
  `specifications` VARCHAR(100) NULL,
  `package_specifications` VARCHAR(100) NULL,
  `base_dose` VARCHAR(100) NULL,
  `dose_unit` VARCHAR(100) NULL,
  `package_num` DECIMAL(18,4) NULL,
  `min_unit` VARCHAR(100) NULL,
  `package_unit` VARCHAR(100) NULL,
  `capacity_value` TEXT NULL,
  `capacity_unit` VARCHAR(100) NULL,
  `drug_unit_price` DECIMAL(18,4) NULL,
  `drug_frequency` VARCHAR(100) NULL,
  `drug_usage` VARCHAR(100) NULL,
  `drug_dosage_form` VARCHAR(100) NULL,
  `drug_nature` VARCHAR(100) NULL,
  `drug_storage` VARCHAR(100) NULL,
  `is_medical_directory` VARCHAR(100) NULL,
  `hospital_directory_type` VARCHAR(100) NULL,
  `is_deleted` VARCHAR(100) NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `short_cut_code` VARCHAR(100) NULL,
  `mapping_date_time` DATETIME NULL,
  `reject_reason` TEXT NULL,
  `drug_image` VARCHAR(100) NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `org_human_class` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `organ_code` VARCHAR(100) NULL,
  `code` VARCHAR(100) NULL,
  `name` VARCHAR(100) NULL,
  `platform_class_code` VARCHAR(100) NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `org_pharmacist_info` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `user_id` VARCHAR(100) NULL,
  `employee_center_no` VARCHAR(100) NULL,
  `name` VARCHAR(100) NULL,
  `organ_code` VARCHAR(100) NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `org_use_drug_frequency` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `organ_code` VARCHAR(100) NULL,
  `code` VARCHAR(100) NULL,
  `name` VARCHAR(100) NULL,
  `platform_code` VARCHAR(100) NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `org_use_drug_route` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `organ_code` VARCHAR(100) NULL,
  `code` VARCHAR(100) NULL,
  `name` VARCHAR(100) NULL,
  `platform_code` VARCHAR(100) NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `platform_diagnosis` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `code` VARCHAR(100) NULL,
  `original_code` VARCHAR(100) NULL,
  `icd10_code` VARCHAR(100) NULL,
  `ext_code` VARCHAR(100) NULL,
  `name` VARCHAR(100) NULL,
  `platform_disease_code` VARCHAR(100) NULL,
  `parent_node` VARCHAR(100) NULL,
  `self_node` VARCHAR(100) NULL,
  `leavel` TINYINT(1) NULL,
  `status` VARCHAR(100) NULL,
  `use_status` VARCHAR(100) NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `is_deleted` VARCHAR(100) NULL,
  `icd_version` VARCHAR(100) NULL,
  `icd_version_name` VARCHAR(100) NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `platform_use_drug_frequency` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `code` VARCHAR(100) NULL,
  `name` VARCHAR(100) NULL,
  `frequency` VARCHAR(100) NULL,
  `coefficient` VARCHAR(100) NULL,
  `duration` VARCHAR(100) NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `platform_use_drug_route` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `code` VARCHAR(100) NULL,
  `name` VARCHAR(100) NULL,
  `is_blood` VARCHAR(100) NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `rule_missing_record` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `sku_id` BIGINT NULL,
  `spu_id` BIGINT NULL,
  `drug_name` VARCHAR(100) NULL,
  `drug_standard_code` VARCHAR(100) NULL,
  `jzt_claim_no` VARCHAR(100) NULL,
  `missing_type` VARCHAR(100) NULL,
  `business_channel_id` VARCHAR(100) NULL,
  `business_channel` VARCHAR(100) NULL,
  `pre_app_code` VARCHAR(100) NULL,
  `pre_app_name` VARCHAR(100) NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `is_delete` VARCHAR(100) DEFAULT 'no' NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `prescription_time` VARCHAR(100) NULL,
  `hos_code` VARCHAR(100) NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `spu_extract_operation_log` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `spu_id` VARCHAR(100) NULL,
  `drug_csc_code` VARCHAR(100) NULL,
  `rule_type_name` VARCHAR(100) NULL,
  `warn_leave` VARCHAR(100) NULL,
  `warn_msg` TEXT NULL,
  `front_condition` VARCHAR(100) NULL,
  `extract_type` INT NULL,
  `rule_condition` VARCHAR(100) NULL,
  `extract_no` VARCHAR(100) NULL,
  `extract_success` INT NULL,
  `error_msg` TEXT NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `t_prescription_drugs_middle` (
  `id` INT NOT NULL AUTO_INCREMENT,
  `jztClaimNo` VARCHAR(100) NULL,
  `doctorCode` VARCHAR(100) NULL,
  `doctorTitle` VARCHAR(100) NULL,
  `deptCode` VARCHAR(100) NULL,
  `prescriptionSource` VARCHAR(100) NULL,
  `prescriptionTime` VARCHAR(100) NULL,
  `standardCode` VARCHAR(100) NULL,
  `drugQty` DOUBLE NULL,
  `drugQtyUnit` VARCHAR(100) NULL,
  `drugUnitPrice` DECIMAL(18,4) NULL,
  `isAntiBacter` TINYINT(1) NULL,
  `isBasic` TINYINT(1) NULL,
  `isInjection` TINYINT(1) NULL,
  `isAnesthetic` TINYINT(1) NULL,
  `isPsychotropic` INT NULL,
  `isCostly` TINYINT(1) NULL,
  `isToxic` TINYINT(1) NULL,
  `isBiological` TINYINT(1) NULL,
  `isPrecursor` TINYINT(1) NULL,
  `isMedicareSpecial` TINYINT(1) NULL,
  `isMonitor` TINYINT(1) NULL,
  `createTime` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `lastModifyTime` DATETIME NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `tcm_basic_sku` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `small_category_code` VARCHAR(100) NULL,
  `category_code` VARCHAR(100) NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `is_deleted` VARCHAR(100) NULL,
  `drug_standard_code` VARCHAR(100) NULL,
  `sku_id` VARCHAR(100) NULL,
  `duplicate_sku` VARCHAR(100) NULL,
  `approval_no` VARCHAR(100) NULL,
  `drug_name` VARCHAR(100) NULL,
  `drug_english_name` VARCHAR(100) NULL,
  `enterprise_cn_name` VARCHAR(100) NULL,
  `enterprise_en_name` VARCHAR(100) NULL,
  `drug_specifications` VARCHAR(100) NULL,
  `base_dose` VARCHAR(100) NULL,
  `dose_unit` VARCHAR(100) NULL,
  `package_num` VARCHAR(100) NULL,
  `min_unit` VARCHAR(100) NULL,
  `package_unit` VARCHAR(100) NULL,
  `capacity_value` TEXT NULL,
  `capacity_unit` VARCHAR(100) NULL,
  `drug_frequency` VARCHAR(100) NULL,
  `drug_usage` VARCHAR(100) NULL,
  `drug_dosage_form` VARCHAR(100) NULL,
  `medical_name` VARCHAR(100) NULL,
  `drug_route` VARCHAR(100) NULL,
  `product_type` VARCHAR(100) NULL,
  `platform_drug_code` VARCHAR(100) NULL,
  `bar_code` VARCHAR(100) NULL,
  `brand_name` VARCHAR(100) NULL,
  `drug_type` VARCHAR(100) NULL,
  `prescription_attribute` VARCHAR(100) NULL,
  `chinese_medicinal_place_of_origin` VARCHAR(100) NULL,
  `registration_no` VARCHAR(100) NULL,
  `management_of_special_drug` VARCHAR(100) NULL,
  `mah` VARCHAR(100) NULL,
  `storage_condition` VARCHAR(100) NULL,
  `is_analeptic` VARCHAR(100) NULL,
  `healthcare_flag` INT NULL,
  `healthcare_code` VARCHAR(100) NULL,
  `healthcare_type` VARCHAR(100) NULL,
  `healthcare_remark` TEXT NULL,
  `cdss` VARCHAR(100) NULL,
  `spu_sid` BIGINT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `tcm_category` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `category_code` VARCHAR(100) NULL,
  `category_name` VARCHAR(100) NULL,
  `create_by` VARCHAR(100) NULL,
  `create_by_id` VARCHAR(100) NULL,
  `update_by` VARCHAR(100) NULL,
  `update_by_id` VARCHAR(100) NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `is_deleted` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `tcm_manual_rule_config` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `code` VARCHAR(100) NULL,
  `name` VARCHAR(100) NULL,
  `config_type` INT NULL,
  `rule_status` INT NULL,
  `reject_reason` TEXT NULL,
  `create_by` VARCHAR(100) NULL,
  `create_by_id` VARCHAR(100) NULL,
  `update_by` VARCHAR(100) NULL,
  `update_by_id` VARCHAR(100) NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `is_deleted` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `tcm_rule_condition` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `group_rule_condition_id` BIGINT NULL,
  `rule_type` INT NULL,
  `rule_from` INT NULL,
  `warn_level` VARCHAR(100) NULL,
  `warn_msg` TEXT NULL,
  `default_warn_msg` TEXT NULL,
  `condition_json_value` TEXT NULL,
  `rule_expression` TEXT NULL,
  `use_expression` INT NULL,
  `zf_rule` INT NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `is_deleted` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `tcm_rule_condition_group` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `rule_config_id` BIGINT NULL,
  `rule_config_type` INT NULL,
  `group_name` VARCHAR(100) NULL,
  `condition_operator` VARCHAR(100) NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `is_deleted` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `tcm_rule_group_relation` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `group_id` BIGINT NULL,
  `rule_condition_id` BIGINT NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `is_deleted` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `tcm_rule_operator_log` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `log_target_code` VARCHAR(100) NULL,
  `log_type` INT NULL,
  `log_operator_type` INT NULL,
  `operator_name` VARCHAR(100) NULL,
  `operator_id` VARCHAR(100) NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `log_operator_msg` TEXT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `tcm_small_category` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `small_category_code` VARCHAR(100) NULL,
  `small_category_name` VARCHAR(100) NULL,
  `belong_category_code` VARCHAR(100) NULL,
  `virulence_code` VARCHAR(100) NULL,
  `is_narcosis` INT NULL,
  `indications` TEXT NULL,
  `attentions` TEXT NULL,
  `create_by` VARCHAR(100) NULL,
  `create_by_id` VARCHAR(100) NULL,
  `update_by` VARCHAR(100) NULL,
  `update_by_id` VARCHAR(100) NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `is_deleted` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `tcm_system_rule_config` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `code` VARCHAR(100) NULL,
  `name` VARCHAR(100) NULL,
  `rule_content` TEXT NULL,
  `rule_status` INT NULL,
  `create_by` VARCHAR(100) NULL,
  `create_by_id` VARCHAR(100) NULL,
  `update_by` VARCHAR(100) NULL,
  `update_by_id` VARCHAR(100) NULL,
  `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP NULL,
  `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP NULL,
  `is_deleted` VARCHAR(100) DEFAULT 'no' NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
